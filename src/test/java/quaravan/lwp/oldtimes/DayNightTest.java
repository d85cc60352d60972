/*
 * Checks the sunrise and sunset calculator against known days, then the getModoDia rule. Mode 1
 * forces day and mode 2 forces night. Mode 0 falls back to the manual location and the current
 * clock. It runs as a plain JUnit test, with the calculator built from a MyGdxClass given null.
 */
package quaravan.lwp.oldtimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/** The sunlight calculator and the day/night rule that uses it. */
public class DayNightTest {
	private final TimeZone utc = TimeZone.getTimeZone("UTC");
	private final MyGdxClass.SunriseSunset sun = new MyGdxClass(null).new SunriseSunset();

	/**
	 * Noon UTC on the given day. clear() first drops the current time's seconds and milliseconds,
	 * and month is Calendar's zero-based constant.
	 */
	private Date utcDay(int year, int month, int day) {
		Calendar c = Calendar.getInstance(utc);
		c.clear();
		c.set(year, month, day, 12, 0);
		return c.getTime();
	}

	/**
	 * Clock time as fractional hours: 06:03 gives 6 + 3/60 = 6.05.
	 */
	private double utcHours(Date d) {
		Calendar c = Calendar.getInstance(utc);
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60.0;
	}

	@Test
	public void greenwichAtTheEquinox() {
		Date equinox = utcDay(2024, Calendar.MARCH, 20);
		assertEquals(6.05, utcHours(sun.getSunrise(51.48, 0, equinox, utc)), 0.2);
		assertEquals(18.23, utcHours(sun.getSunset(51.48, 0, equinox, utc)), 0.2);
		assertEquals(12.2, sun.getSunlightHours(51.48, 0, equinox, MyGdxClass.SunriseSunset.OFFICIAL_ZENITH, utc), 0.3);
	}

	@Test
	public void polarNightAndMidnightSun() {
		// At latitude 80 there is no sunrise and no sunlight in late December. In late June there
		// is no sunset, and sunlight is a whole day of 86,400,000 ms.
		Date winter = utcDay(2024, Calendar.DECEMBER, 21), summer = utcDay(2024, Calendar.JUNE, 21);
		assertNull(sun.getSunrise(80, 15, winter, utc));
		assertEquals(0, sun.getSunlight(80, 15, winter, utc));
		assertNull(sun.getSunset(80, 15, summer, utc));
		assertEquals(24 * 3600 * 1000L, sun.getSunlight(80, 15, summer, utc));
	}

	@Test
	public void modeSettingAndManualLocationDecideDay() {
		MyGdxClass scene = new MyGdxClass(null);
		MyGdxClass.modoDiaNocheSETTINGS = 1;
		assertTrue(scene.getModoDia());
		MyGdxClass.modoDiaNocheSETTINGS = 2;
		assertFalse(scene.getModoDia());

		// on the equator, where the sun is now at its highest, and on the other side of the earth
		double hoursUtc = (System.currentTimeMillis() % 86400000L) / 3600000.0;
		// The longitude where local solar time is now noon, at 15 degrees an hour, wrapped into
		// -180..180. At 18:00 UTC, (12 - 18) * 15 = -90; adding 540 gives 450, mod 360 gives 90,
		// and minus 180 gives -90.
		float noon = (float) (((12 - hoursUtc) * 15 + 540) % 360 - 180);
		MyGdxClass.modoDiaNocheSETTINGS = 0;
		// On the equator day and night are near twelve hours each, so noon there is surely day and
		// the opposite longitude is surely night.
		MyGdxClass.manualLatitude = 0f;
		MyGdxClass.manualLongitude = noon;
		assertTrue(scene.getModoDia());
		MyGdxClass.manualLongitude = noon > 0 ? noon - 180 : noon + 180;
		assertFalse(scene.getModoDia());
	}
}
