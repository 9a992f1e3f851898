package menus;

/** The token a delayed menu action is posted under. */
public class DelayToken {
}
