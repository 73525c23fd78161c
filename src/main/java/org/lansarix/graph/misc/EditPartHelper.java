/*
 * An empty class with no fields, methods or explicit constructor.
 */
package org.lansarix.graph.misc;

public class EditPartHelper {
}
