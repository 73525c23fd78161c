/*
 * Root edit part for a diagram model, whose figure is a DiagramFigure holding a back-reference to
 * this part.
 */
package org.lansarix.graph.editparts.impl;

import org.lansarix.graph.editparts.AbstractEditPart;
import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.graph.figures.DiagramFigure;
import org.lansarix.svg.Shape;

public class RootEditPartImpl extends AbstractEditPart implements RootEditPart {
	
	public RootEditPartImpl(Object model) {
		super(model);
	}

	@Override
	protected Shape createFigure() {
		return new DiagramFigure(this);
	}
}
