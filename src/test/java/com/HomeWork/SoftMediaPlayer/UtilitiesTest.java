/*
 * Checks Utilities' time text and percent.
 */
package com.HomeWork.SoftMediaPlayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {
	private final Utilities utils = new Utilities();

	@Test
	public void timeShowsHoursOnlyFromOneHourOn() {
		// 65000 ms is 1 min 5 s; 3665000 ms adds an hour, so the hour prefix appears.
		assertEquals("01:05", utils.milliSecondsToTimer(65000));
		assertEquals("1:01:05", utils.milliSecondsToTimer(3665000));
	}

	@Test
	public void percentIsZeroUntilTheDurationIsKnown() {
		// A negative total gives 0.
		assertEquals(0, utils.getProgressPercentage(500, -1));
	}
}
