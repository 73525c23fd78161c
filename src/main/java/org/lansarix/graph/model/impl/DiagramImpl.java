/*
 * Root view type; all of its behaviour comes from AbstractViewImpl.
 */
package org.lansarix.graph.model.impl;

import org.lansarix.graph.model.Diagram;

public class DiagramImpl extends AbstractViewImpl implements Diagram {

}
