/*
 * Figure for the diagram root that stores its root edit part but ignores notifications: updates do
 * nothing, messages are left unchanged and the script is null.
 */
package org.lansarix.graph.figures;

import org.json.JSONObject;
import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.svg.adapter.Notification;
import org.lansarix.wwt.widgets.render.AbstractFigure;

public class DiagramFigure extends AbstractFigure {
	
	protected RootEditPart rootEditPart;
	
	public DiagramFigure(RootEditPart rootEditPart) {
		this.rootEditPart = rootEditPart;
	}

	public void updateFigure(Notification notification) {
		
	}

	public void getNotificationMessage(Notification notification, JSONObject message) {
		
	}

	public String getNotificationScript(Notification notification) {
		return null;
	}
}
