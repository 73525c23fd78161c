/*
 * Abstract base for node edit parts that hands its model to AbstractEditPart.
 */
package org.lansarix.graph.editparts;

/**
 * 节点编辑部件。
 */
public abstract class AbstractNodeEditPart extends AbstractEditPart implements
		NodeEditPart {

	public AbstractNodeEditPart(Object model) {
		super(model);
	}

}
