/*
 * Abstract base for content edit parts that hands its model to AbstractEditPart.
 */
package org.lansarix.graph.editparts;

/**
 * 内容编辑部件
 */
public abstract class AbstractContentEditPart extends AbstractEditPart
		implements ContentEditPart {

	public AbstractContentEditPart(Object model) {
		super(model);
	}

}
