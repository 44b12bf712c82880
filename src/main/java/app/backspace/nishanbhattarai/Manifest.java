/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package app.backspace.nishanbhattarai;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "app.backspace.nishanbhattarai.permission.C2D_MESSAGE";
    }
}
