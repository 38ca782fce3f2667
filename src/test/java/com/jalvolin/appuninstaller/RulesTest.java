/*
 * Checks two rules without a device: the unit steps of Utils.convertBytes, and how Words.get picks
 * a language, falling back to English.
 */
package com.jalvolin.appuninstaller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class RulesTest 
{

	@Test
	public void convertBytesAtUnitBoundaries()
	{
		assertEquals("0 B", Utils.convertBytes(0));
		assertEquals("1023 B", Utils.convertBytes(1023));
		assertEquals("1.0 KB", Utils.convertBytes(1024));
		assertEquals("1.5 KB", Utils.convertBytes(1536));
		// 1048575 bytes is just below one MB, so it stays in KB and rounds to 1024.0.
		assertEquals("1024.0 KB", Utils.convertBytes(1048575));
		assertEquals("1.0 MB", Utils.convertBytes(1048576));
		assertEquals("2.35 GB", Utils.convertBytes(2524971008L));
	}

	@Test
	public void wordsInOtherLanguagesAndEnglishForMissingOnes()
	{
		Locale locale = Locale.getDefault();
		try
		{
			Locale.setDefault(Locale.FRENCH);
			assertEquals("Ranger par", Words.get("sortby"));
			Locale.setDefault(new Locale("es"));
			assertEquals("Desinstalar", Words.get("uninstall"));
			Locale.setDefault(Locale.GERMAN);
			assertEquals("Sort by", Words.get("sortby"));
		}
		finally
		{
			// Restoring the locale keeps other tests in the same JVM from running in French or
			// German.
			Locale.setDefault(locale);
		}
	}

}
