/*
 * Empty class that declares no fields, constructors or methods.
 */
package tags;

public class DataTag {
}
