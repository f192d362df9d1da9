package com.jalvorix.a;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Frame;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

public final class AboutWindow extends JDialog {
	/* The modal About window: the game, the book it is from and the book's address. */
	/* Showing it blocks until the user closes it. */

	public AboutWindow(String game, String chapter, String book, String imagePath, String url) {
		// Null owner and modal true: it stands alone and blocks its caller.
		super((Frame) null, "About " + game, true);
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.add(new TitleLabel(game), BorderLayout.NORTH);
		// imagePath must be a resource getResource finds, package relative unless it begins with a
		// slash.
		this.add(new JLabel(new ImageIcon(this.getClass().getResource(imagePath))), BorderLayout.WEST);
		this.add(new JLabel(game + " is from chapter " + chapter + " of " + book), BorderLayout.CENTER);
		JButton link = new JButton(url);
		link.addActionListener(new HelpListener(this, url));
		this.add(link, BorderLayout.SOUTH);
	}

	final void showHelp(String topic) {
		/* Open the address in the system's browser */
		try {
			Desktop.getDesktop().browse(new URI(topic));
		} catch (Exception e) {
			// Failures are only printed; the window stays open.
			e.printStackTrace();
		}
	}

}
