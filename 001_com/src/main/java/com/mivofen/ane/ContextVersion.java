package com.mivofen.ane;

/**
 * Simple marker enum to distinguish between ANE contexts created with the latest architecture and the rest.
 */
public enum ContextVersion {
	
	LEGACY(1),
	V2(2);
	
	
	private final int value;
	
	private ContextVersion(final int value){
		this.value = value;
	}
	
	/**
	 * Returns the int value of an enum.
	 */
	public int toInt(){
		return this.value;
	}

}
