package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

final class AppInfoStartAllNetworksTask extends SafeRunnable {

	/**
	 * Owns the outer class
	 */
	final AppInfo owner;

	/**
	 * The context
	 */
	private Context context;

	/**
	 * Constructor
	 */
	AppInfoStartAllNetworksTask(AppInfo appInfo, Context context) {
		owner = appInfo;
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
	 */
	@Override
	public final void execute() {
		AppInfo.setSettings(owner,
				AdQualityConfig.getInstance().getSettings());
		AppInfo.startNetworks(owner, context, CheckRegistry.keys(),
				new AppInfoFinishStartUpTask(this));

		AdQualityConfig.getInstance().addListener(new SettingsListener() {

			/**
			 * The owner
			 */
			private AppInfoStartAllNetworksTask owner;

			/**
			 * Substitution table of the string decoder
			 */
			private static char[] charTable;

			/**
			 * Row width of the substitution table
			 */
			private static char gridWidth;

			// Control-flow counters
			private static int flowSeed = 0;
			private static int flowState = 1;

			static {
				gridWidth = '\u0005';
				charTable = new char[]{};
			}

			{
				owner = AppInfoStartAllNetworksTask.this;
			}

			/*
			 * (non-Javadoc)
			 * @see com.ironsource.adqualitysdk.sdk.bridge.SettingsListener#run()
			 */
			@Override
			public final void run() {
				int seed = flowSeed + 21;
				flowState = seed % 128;
				AppInfo.setSettings(owner.owner,
						AdQualityConfig.getInstance().getSettings());
				String tag = dec(16 - Color.red(0), (byte) (77 + TextUtils.indexOf("", '0')),
						"").intern();
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Logger.log(tag, dec(32 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
						(byte) (2 + (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1)),
						"").intern());
				AppInfo.onSettingsChanged(owner.owner);
				int next = flowSeed + 11;
				flowState = next % 128;
				if (next % 2 == 0) {
					int length = ((Object[]) null).length;
				}
			}

			// Decodes an obfuscated string by substituting character pairs through the table
			private static String dec(int length, byte offset, String str) {
				char[] input = str != null ? str.toCharArray() : null;
				String result;
				synchronized (PairDecodeState.lock) {
					char[] table = charTable;
					int count = length;
					char width = gridWidth;
					char[] output = new char[count];
					if (count % 2 != 0) {
						count--;
						output[count] = (char) (input[count] - offset);
					}
					if (count > 1) {
						PairDecodeState.index = 0;
						while (PairDecodeState.index < count) {
							PairDecodeState.first = input[PairDecodeState.index];
							PairDecodeState.second = input[PairDecodeState.index + 1];
							if (PairDecodeState.first == PairDecodeState.second) {
								output[PairDecodeState.index] = (char) (PairDecodeState.first - offset);
								output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - offset);
							} else {
								PairDecodeState.firstRow = PairDecodeState.first / width;
								PairDecodeState.firstCol = PairDecodeState.first % width;
								PairDecodeState.secondRow = PairDecodeState.second / width;
								PairDecodeState.secondCol = PairDecodeState.second % width;
								if (PairDecodeState.firstCol == PairDecodeState.secondCol) {
									PairDecodeState.firstRow = (PairDecodeState.firstRow + width - 1) % width;
									PairDecodeState.secondRow = (PairDecodeState.secondRow + width - 1) % width;
									int firstPos = PairDecodeState.firstRow * width + PairDecodeState.firstCol;
									int secondPos = PairDecodeState.secondRow * width + PairDecodeState.secondCol;
									output[PairDecodeState.index] = table[firstPos];
									output[PairDecodeState.index + 1] = table[secondPos];
								} else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
									PairDecodeState.firstCol = (PairDecodeState.firstCol + width - 1) % width;
									PairDecodeState.secondCol = (PairDecodeState.secondCol + width - 1) % width;
									int firstPos = PairDecodeState.firstRow * width + PairDecodeState.firstCol;
									int secondPos = PairDecodeState.secondRow * width + PairDecodeState.secondCol;
									output[PairDecodeState.index] = table[firstPos];
									output[PairDecodeState.index + 1] = table[secondPos];
								} else {
									int firstPos = PairDecodeState.firstRow * width + PairDecodeState.secondCol;
									int secondPos = PairDecodeState.secondRow * width + PairDecodeState.firstCol;
									output[PairDecodeState.index] = table[firstPos];
									output[PairDecodeState.index + 1] = table[secondPos];
								}
							}
							PairDecodeState.index += 2;
						}
					}
					result = new String(output);
				}
				return result;
			}
			
		});
	}
}
