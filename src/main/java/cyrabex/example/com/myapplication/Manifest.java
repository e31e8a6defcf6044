/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package cyrabex.example.com.myapplication;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="cyrabex.example.com.myapplication.permission.C2D_MESSAGE";
    }
}
