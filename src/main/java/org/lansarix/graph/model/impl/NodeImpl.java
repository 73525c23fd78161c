/*
 * Child view type; all of its behaviour comes from AbstractViewImpl.
 */
package org.lansarix.graph.model.impl;

import org.lansarix.graph.model.Node;

public class NodeImpl extends AbstractViewImpl implements Node {

}
