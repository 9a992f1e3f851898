package util;

/** A menu owner that handles no item (CallbackHolder kind 15). */
public class MenuOwner {
}
