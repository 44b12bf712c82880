package app.backspace.nishanbhattarai.Main;

/**
 * The YouTube Player API developer key used to authenticate
 * the application's API requests.
 */

public class PlayerConfig {
    /**
     * Sent as the developer key by PlayerYoutube when it initializes the player view.
     */
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY" ;
    PlayerConfig(){}
}
