/*
 * Pairs a failure type with an optional, possibly null cause, both fixed at construction.
 */
package com.lorvenor.chapifa.message.IM;

public class FailRecorder {
	public enum FailType {
		NO_PERMISSION,
		UNKNOWN;
	}
	
	private final FailType type;
	private final Throwable cause;
	
	public FailRecorder(FailType type, Throwable cause) {
		this.type = type;
		this.cause = cause;
	}
	
}
