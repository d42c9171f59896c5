package checkbox;

/**
 * One shared instance, so every ShapedCheckbox call passes the same object.
 */
public abstract class CheckboxCache {

    // Composable lambda that draws the checkmark icon.
    public static final W.a_2 checkmarkContent;

    static {
        CheckmarkIcon icon = CheckmarkIcon.INSTANCE;
        checkmarkContent = new W.a_2(-2049864962, icon, false);
    }
}
