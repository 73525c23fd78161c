package org.lansarix.graph.model;

/**
 * A view inside a diagram or another node.
 */
public interface Node extends View {

}
