/*
 * Forwards an action event to the owning about window, asking it to show help for the topic fixed
 * at construction.
 */
package com.jalvorix.a;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpListener implements ActionListener {
	private AboutWindow owner;
	private final String topic;
	
	HelpListener(AboutWindow owner, String topic) {
		this.owner = owner;
		this.topic = topic;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.showHelp(this.topic);
	}

}
