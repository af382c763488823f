package com.briritro.lie_detector_simulator;

//Variable class for storage tmp data
public class VarsData {

	//Preload state of ads (0 - not preloaded yet)
	public static int admob_preload=0;
	//Checks for fullscreen ads. If "1" - showed else - not showed yet.
	public static int admob_showed=0;
	
}
