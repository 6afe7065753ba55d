/*
 * Immutable value that carries one flag: whether digital intake is possible. Instances come only
 * from the nested Builder, because the constructor is private.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary.model;

public class BreakdownResponse {

	private boolean mIsDigitalIntakePossible;

	private BreakdownResponse(boolean isDigitalIntakePossible) {
		this.mIsDigitalIntakePossible = isDigitalIntakePossible;
	}

	public boolean isDigitalIntakePossible() {
		return mIsDigitalIntakePossible;
	}

	public static class Builder {

		/**
		 * Defaults to false when build is called without setDigitalIntakePossible.
		 */
		private boolean mIsDigitalIntakePossible;

		public Builder setDigitalIntakePossible(boolean isDigitalIntakePossible) {
			mIsDigitalIntakePossible = isDigitalIntakePossible;
			return this;
		}

		public BreakdownResponse build() {
			return new BreakdownResponse(mIsDigitalIntakePossible);
		}
	}

}
