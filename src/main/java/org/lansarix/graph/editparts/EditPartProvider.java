/*
 * Declares how an edit part is created for a view under a given parent, plus an extension type
 * identifier.
 */
package org.lansarix.graph.editparts;

import org.lansarix.graph.model.View;

/**
 * 编辑部件提供者。
 */
public interface EditPartProvider {
	
	String EXTENSION_TYPE_ID = "org.lansarix.ide.ViewPartProvider"; //$NON-NLS-1$

	EditPart createViewPart(AbstractEditPart parent, View view);

}
