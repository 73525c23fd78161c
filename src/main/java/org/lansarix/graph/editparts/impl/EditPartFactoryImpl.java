/*
 * Maps model objects to edit parts: a View model gets a NodeEditPartImpl wrapping it, any other
 * model yields null, and the parent argument is not consulted.
 */
package org.lansarix.graph.editparts.impl;

import org.lansarix.graph.editparts.EditPart;
import org.lansarix.graph.editparts.EditPartFactory;
import org.lansarix.graph.model.View;

public class EditPartFactoryImpl implements EditPartFactory {
	
	@Override
	public EditPart createEditPart(EditPart parentEditPart, Object model) {
		EditPart editPart =  null;
		if (model instanceof View) {
			editPart = new NodeEditPartImpl(model);
		}
		return editPart;
	}
}
