package org.lansarix.graph.model;

/**
 * The root view of a diagram file.
 */
public interface Diagram extends View {

}
