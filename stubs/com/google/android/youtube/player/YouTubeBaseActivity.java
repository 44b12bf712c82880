/*
 * Stand-in for the YouTube Android Player API, a jar that no registry serves, whose player runs
 * inside the YouTube app, which is not here: the activity that hosts a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
