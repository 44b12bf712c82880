/*
 * Declares an empty public class with no fields or methods.
 */
package app.backspace.nishanbhattarai.info;

public class SMSTask {
}
