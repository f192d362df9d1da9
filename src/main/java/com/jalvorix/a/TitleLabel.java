package com.jalvorix.a;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public final class TitleLabel extends JLabel {
	/* A title banner: the text centred in a large bold font. */

	public TitleLabel(String text) {
		super(text, SwingConstants.CENTER);
		// Serif is a logical family, so it maps to a font everywhere.
		this.setFont(new Font(Font.SERIF, Font.BOLD, 32));
	}

}
