/*
 * Abstract base type that adds nothing to CollectionsBase.
 */
package collections;

public abstract class ArrayBase extends CollectionsBase {
}
