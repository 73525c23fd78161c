package org.lansarix.graph.figures;

import org.lansarix.graph.editparts.NodeEditPart;
import org.lansarix.wwt.widgets.render.AbstractFigure;

/**
 * Figure for a node edit part. It keeps that part.
 */
public class NodeFigure extends AbstractFigure {
	
	protected NodeEditPart nodeEditPart;
	
	public NodeFigure(NodeEditPart nodeEditPart) {
		this.nodeEditPart = nodeEditPart;
	}
}
