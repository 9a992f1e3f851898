/*
 * Empty class that declares no fields, constructors or methods.
 */
package runtime;

public class LazyValue {
}
