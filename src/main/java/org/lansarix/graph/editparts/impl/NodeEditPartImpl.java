package org.lansarix.graph.editparts.impl;

import org.lansarix.graph.editparts.AbstractNodeEditPart;
import org.lansarix.graph.figures.NodeFigure;
import org.lansarix.svg.Shape;

/**
 * Edit part of a node view; its figure is a NodeFigure that keeps a reference back to this part.
 */
public class NodeEditPartImpl extends AbstractNodeEditPart {
	
	public NodeEditPartImpl(Object model) {
		super(model);
	}

	@Override
	protected Shape createFigure() {
		return new NodeFigure(this);
	}
}
