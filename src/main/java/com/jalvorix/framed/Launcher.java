package com.jalvorix.framed;

/**
 * Passed to invokeLater, so the frame is built on the event dispatch thread.
 */
final class Launcher implements Runnable {

	@Override
	public final void run() {
		/* This is all that it takes to run the window and the game */
		new Framed();
	}
	
}
