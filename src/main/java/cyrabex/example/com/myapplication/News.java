package cyrabex.example.com.myapplication;

/**
 * Opened from its DashBoard tile: the titled screen with Up and the home menu.
 */
public class News extends HomeMenuActivity {
}
