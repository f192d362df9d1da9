package com.jalvorix.framed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;

public final class Cell extends JButton {
	/* This class subclasses JButton. */
	/* This allows us to add methods and extend the API of the JButton. */
	/* Users of this class will get all of the JButton API's. */
	private int row = 0;
    private int column = 0;

	public Cell(int row, int col) {
		super();
		this.row = row;
		this.column = col;
		this.setBackground(Color.BLACK);
		this.setPreferredSize(new Dimension(50, 50));
	}
	
	public final int getRow() {
		return row;
	}
	
	public final int getColumn() {
		return column;
	}
	
	/**
	 * Colour is the only state: a cell counts as on exactly when its background equals red.
	 */
	public final boolean isRed() {
		return this.getBackground().equals(Color.RED);
	}
	
	/**
	 * Any non-red colour becomes red, so the initial black toggles to red.
	 */
	public final void toggle() {
		if (this.isRed()) {
			this.setBackground(Color.BLACK);
		} else {
			this.setBackground(Color.RED);
		}
	}

}
