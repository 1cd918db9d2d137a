package com.HomeWork.SoftMediaPlayer;

public class Utilities {

	/**
	 * Function to convert milliseconds time to Timer Format
	 * mm:ss, with h: in front from one hour on
	 * */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / 3600000;
		String timer = String.format("%02d:%02d", milliseconds % 3600000 / 60000,
				milliseconds % 60000 / 1000);
		return hours > 0 ? hours + ":" + timer : timer;
	}

	/**
	 * Function to get Progress percentage, 0 while the total is not known
	 * */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		if (totalDuration <= 0) {
			return 0;
		}
		return (int) (currentDuration * 100 / totalDuration);
	}

	/**
	 * Function to change progress (0 to 100) to timer in milliseconds
	 * */
	public int progressToTimer(int progress, int totalDuration) {
		return (int) ((long) progress * totalDuration / 100);
	}
}
