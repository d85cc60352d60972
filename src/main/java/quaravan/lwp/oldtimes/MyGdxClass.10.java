package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class MyGdxClass implements ApplicationListener
{

	private boolean fuegoON=true;
	/**
	 * This sign is also used as an image index in actualizaEscenario, so it must stay at -1 or +1.
	 */
	private int mujerCarritoSignoVelocidad=-1; 
	private int metereologia=0;
	/**
	 * The pan handler keeps this offset within [0, 1]. The field is static, so every instance
	 * shares it.
	 */
	public static float mOffsetX = 0.5f;
	/**
	 * The pan handler also keeps this offset within [0, 1], but only in landscape.
	 */
	public static float mOffsetY=1f;
	public static int offsetTypeSETTINGS = 0;
	public static int weatherSETTINGS = 0;



	/* ___________________________________   sTAGE   __________________________________ */

	protected Stage stage;

	private Image lunaImage;
	private Image reflejoLunaImage;
	private Image gradienteLunaImage;
	private Image gradienteFuegoImage;




	public class TipoElemento
	{
		float h;
		float w;
	}
	
	// Le ponemos a cada tipo de VAGÓN unos determinados valores de anchura y altura
	
	/* ___________________________________   CARRETERA   __________________________________ */

	private Carretera carretera[];
	private Image cocheImage[][];
	private Image mujerCarritoImage[];
	private double x[][];





	public class OldStateBird
	{
		int i=0;
		int j=0;
        /**
         * This picks -1 or +1 at random for each bird.
         */
        int dirAleteo=mRnd.nextInt(2)*2-1;
        float acuAleteo=0f;
	}

	private Image[][][] pajaroImage;

    private int MAXnumeroPajarosSETTINGS=21;


	private Random mRnd = new Random();



    /**
     * Approximate sunrise and sunset times for a given location and date.
     **/
    public class SunriseSunset {

		public static final double ASTRONOMICAL_ZENITH=108.0;
		public static final double CIVIL_ZENITH=96.0;
		public static final double NAUTICAL_ZENITH=102.0;
		public static final double OFFICIAL_ZENITH=90.833333;

		private List<Double> southernSunlightForYear = null;
		private List<Double> northernSunlightForYear = null;

		public List<Double> getSunlightForSouthern48LatitudeForYear(int year) {
			// The list is built on the first call and then reused, so the year passed on later
			// calls has no effect.
			if (southernSunlightForYear == null) {
				TimeZone tz = TimeZone.getTimeZone("America/New_York");
				southernSunlightForYear = getYearOfSunlightForPoint(year,
						24.520833, -81.963611, tz);
			}

			return southernSunlightForYear;
		}

		public List<Double> getSunlightForNorthern48LatitudeForYear(int year) {
			if (northernSunlightForYear == null) {
				TimeZone tz = TimeZone.getTimeZone("America/Chicago");
				northernSunlightForYear = getYearOfSunlightForPoint(year,
						49.384358, -95.153314, tz);
			}

			return northernSunlightForYear;
		}

		public List<Double> getYearOfSunlightForPoint(int year, double latitude,
													  double longitude, TimeZone tz) {
			List<Double> returnList = new ArrayList<Double>();

			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, Calendar.DECEMBER);
			calendar.set(Calendar.DATE, 31);
			// The day of year of December 31 gives the length of the year, 365 or 366.
			int daysInYear = calendar.get(Calendar.DAY_OF_YEAR);

			// The calendar keeps the current time of day, and only the date moves back to January
			// 1 of the same year.
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.set(Calendar.DATE, 1);
			for (int i = 0; i < daysInYear; i++) {

				returnList.add(
						new Double(
								getSunlightHours(latitude, longitude, calendar.getTime(), tz)));
				// The calendar moves forward one day at a time, so the list gets one entry per day
				// of the year.
				calendar.add(Calendar.HOUR_OF_DAY, 24);
			}

			return returnList;
		}

		/**
		 * Gets the total amount of sunlight in milliseconds at the given
		 * location and date, in the default time zone.
		 **/
		public long getSunlight(double latitude, double longitude, Date date) {
			return getSunlight(latitude, longitude, date, OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Gets the total amount of sunlight in milliseconds at the given
		 * location and date.
		 **/
		public long getSunlight(double latitude, double longitude, Date date,
								TimeZone tz) {
			return getSunlight(latitude, longitude, date, OFFICIAL_ZENITH, tz);
		}

		/**
		 * Gets the total amount of sunlight in milliseconds at the given
		 * location and date. The zenith argument is not used.
		 **/
		public long getSunlight(double latitude, double longitude, Date date,
								double zenith, TimeZone tz) {
			Date sunrise = getSunrise(latitude, longitude, date, tz);
			Date sunset = getSunset(latitude, longitude, date, tz);

			long diff = 0;

			// Sun never rises here
			if (sunrise == null) {
				return 0;
			}

			// Sun never sets here
			if (sunset == null) {
				// A day where the sun never sets counts as 24 hours, which is 86,400,000 ms.
				return 86400000L;
			}

			// Get a diff
			Calendar sunLightCal = Calendar.getInstance(tz);
			sunLightCal.setTime(sunrise);
			Calendar sunsetCal = Calendar.getInstance(tz);
			sunsetCal.setTime(sunset);

			diff = (sunsetCal.getTimeInMillis() - sunLightCal
					.getTimeInMillis());

			long hrsBetween = diff / 3600000L;
			long minsBetween = diff / 60000L;

			return diff;
		}

		/**
		 * Convenience method to get the total amount of hours of sunlight at
		 * the given location and date, in the default time zone.
		 **/
		public double getSunlightHours(double latitude, double longitude,
									   Date date) {
			return getSunlightHours(latitude, longitude, date, OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Convenience method to get the total amount of hours of sunlight at
		 * the given location and date, counted in whole minutes.
		 * The zenith argument is not used.
		 **/
		public double getSunlightHours(double latitude, double longitude,
									   Date date, double zenith, TimeZone tz) {

			// The integer division drops leftover milliseconds before rounding. For example,
			// 45,000,000 ms becomes 750 minutes and 12.5 hours.
			long mins = Math.round(getSunlight(latitude,
					longitude, date, tz)
					/ 60000L);
			return (double) mins / (double) 60;
		}

		private double getSunlightHours(double latitude, double longitude,
										Date date, TimeZone tz) {
			return getSunlightHours(latitude, longitude, date, OFFICIAL_ZENITH,
					tz);
		}

		/**
		 * Fetch today's sunset time at the given latitude and longitude, in
		 * the default time zone.
		 */
		public Date getSunset(double latitude, double longitude) {
			return getSunset(latitude, longitude, new Date(), OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Fetch the sunset time at the given latitude and longitude, in the
		 * default time zone.
		 */
		public Date getSunset(double latitude, double longitude, Date date) {
			return getSunset(latitude, longitude, date, OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Fetch the sunset time at the given latitude and longitude.
		 */
		public Date getSunset(double latitude, double longitude, Date date,
							  TimeZone tz) {
			return getSunset(latitude, longitude, date, OFFICIAL_ZENITH, tz);
		}

		/**
		 * Fetch the sunset time at the given latitude and longitude, or null
		 * if the sun does not set there on that date.
		 *
		 * @param latitude
		 *            The latitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for southern
		 *            latitude
		 * @param longitude
		 *            The longitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for western
		 *            longitude
		 * @param date
		 *            The specific date to perform the calculations for
		 * @param zenith
		 *            Not used; the official zenith is always applied
		 * @param tz
		 *            The time zone of the location
		 */
		public Date getSunset(double latitude, double longitude, Date date,
							  double zenith, TimeZone tz) {
			final double PiOver180 = Math.PI / 180d;
			final double One80OverPi = 180d / Math.PI;

			final Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.setTimeZone(tz);

			// Set the date
			calendar.setTime(date);
			final int day = calendar.get(Calendar.DAY_OF_YEAR);
			final int year = calendar.get(Calendar.YEAR);
			Date returnDate = null;

			// 1. convert the longitude to hours and calculate an approximate time
			double lngHour = longitude / 15d;

			// For sunset, t starts from an estimate of 18:00 local time on that day of the year.
			// The sunrise version uses 06:00.
			double t = day + ((18d - lngHour) / 24d);

			// 2. calculate the Sun's mean anomaly
			double M = 0.9856 * t - 3.289d;

			// 3. calculate the Sun's true longitude
			double L = M + 1.916d * Math.sin(M * PiOver180) + 0.020
					* Math.sin(2d * M * PiOver180) + 282.634;

			// This keeps the true longitude within [0, 360] degrees.
			if (L < 0.0)
				L = L + 360.0;
			if (L > 360.0)
				L = L - 360.0;

			// 4. calculate the Sun's right ascension
			double RA = One80OverPi * Math.atan(.91764 * Math.tan(PiOver180 * L));

			// right ascension value needs to be in the same quadrant as L

			double Lquadrant = Math.floor(L / 90d) * 90d;
			// atan only returns values between -90 and 90 degrees, so RA is moved into the same
			// 90-degree quadrant as L.
			double RAquadrant = Math.floor(RA / 90d) * 90d;
			RA = RA + (Lquadrant - RAquadrant);

			// Dividing by 15 converts degrees to hours, because 360 degrees equals 24 hours.
			RA = RA / 15d;

			// 5. calculate the Sun's declination
			double sinDec = 0.39782 * Math.sin(PiOver180 * L);
			double cosDec = Math.cos(Math.asin(sinDec));

			// 6. calculate the Sun's local hour angle
			double cosH = (-0.01454 - (sinDec * Math
					.sin(PiOver180 * latitude)))
					/ (cosDec * Math.cos(PiOver180 * latitude));

			// if (cosH < -1) then the sun never sets on this location on the
			// specified date
			if (cosH < -1) {
				returnDate = null;
			} else {

				// 7a. finish calculating h and convert into hours
				double H = Math.acos(cosH) * One80OverPi / 15;

				// 8. calculate local mean time of rising/setting
				double T = H + RA - .06571 * t - 6.622;

				// 9. adjust back to UTC
				double UT = T - lngHour;

				if (UT < 0.0) {
					UT = UT + 24d;

				}

				// The result is milliseconds into the UTC day. For example, UT = 12.5 gives
				// 45,000,000 ms, which fits in an int.
				int Ret = (int)Math.floor(UT * 60d * 60d * 1000d);

				// set the time of the day and return it
				calendar.clear();
				calendar.setTimeZone(tz);
				calendar.add(Calendar.MILLISECOND, Ret);

				// milliseconds in raw timezone
				calendar.add(Calendar.MILLISECOND, tz.getRawOffset());
				// The date fields are set after the time of day is added, so the result always
				// falls on the requested day of year and year.
				calendar.set(Calendar.DAY_OF_YEAR, day);
				calendar.set(Calendar.YEAR, year);
				returnDate = calendar.getTime();
			}
			return returnDate;
		}

		/**
		 * Get today's sunrise time at the given latitude and longitude, in
		 * the default time zone.
		 *
		 * @param latitude
		 *            The latitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for southern
		 *            latitude
		 * @param longitude
		 *            The longitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for western
		 *            longitude
		 */
		public Date getSunrise(double latitude, double longitude) {

			return getSunrise(latitude, longitude, new Date(), OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Get the sunrise time at the given latitude and longitude, in the
		 * default time zone.
		 *
		 * @param latitude
		 *            The latitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for southern
		 *            latitude
		 * @param longitude
		 *            The longitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for western
		 *            longitude
		 * @param date
		 *            The specific date to perform the calculations for
		 */
		public Date getSunrise(double latitude, double longitude, Date date) {
			return getSunrise(latitude, longitude, date, OFFICIAL_ZENITH,
					TimeZone.getDefault());
		}

		/**
		 * Get the sunrise time at the given latitude and longitude, or null
		 * if the sun does not rise there on that date.
		 *
		 * @param latitude
		 *            The latitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for southern
		 *            latitude
		 * @param longitude
		 *            The longitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for western
		 *            longitude
		 * @param date
		 *            The specific date to perform the calculations for
		 * @param tz
		 *            The time zone of the location
		 */
		public Date getSunrise(double latitude, double longitude, Date date,
							   TimeZone tz) {
			Date GMTSunrise = getSunrise(latitude, longitude, date,
					OFFICIAL_ZENITH, tz);
			if (GMTSunrise == null)
				return null;
			// The caller gets its own Date object, separate from the one built by the full
			// overload.
			return new Date(GMTSunrise.getTime());
		}

		/**
		 * Get the sunrise time at the given latitude and longitude, or null
		 * if the sun does not rise there on that date.
		 *
		 * @param latitude
		 *            The latitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for southern
		 *            latitude
		 * @param longitude
		 *            The longitude of the location you want to perform the
		 *            calculation for. Use negative coordinates for western
		 *            longitude
		 * @param date
		 *            The specific date to perform the calculations for
		 * @param zenith
		 *            Not used; the official zenith is always applied
		 * @param tz
		 *            The time zone of the location
		 */
		public Date getSunrise(double latitude, double longitude, Date date,
							   double zenith, TimeZone tz) {
			final double PiOver180 = Math.PI / 180d;
			final double One80OverPi = 180d / Math.PI;

			// Get the day
			final Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.setTime(date);
			calendar.setTimeZone(tz);
			final int day = calendar.get(Calendar.DAY_OF_YEAR);
			final int year = calendar.get(Calendar.YEAR);
			Date returnDate = null;

			// 1. convert the longitude to hours and calculate an approximate time
			double lngHour = longitude / 15d;

			// The estimate starts at 06:00 local time for sunrise.
			double t = day + ((6d - lngHour) / 24d);

			// 2. calculate the Sun's mean anomaly
			double M = 0.9856 * t - 3.289d;

			// 3. calculate the Sun's true longitude

			double L = M + 1.916d * Math.sin(M * PiOver180) + 0.020
					* Math.sin(2d * M * PiOver180) + 282.634;

			if (L < 0.0)
				L = L + 360.0;
			if (L > 360.0)
				L = L - 360.0;

			// 4. calculate the Sun's right ascension

			double RA = One80OverPi * Math.atan(.91764 * Math.tan(PiOver180 * L));

			// right ascension value needs to be in the same quadrant as L

			double Lquadrant = Math.floor(L / 90d) * 90d;
			double RAquadrant = Math.floor(RA / 90d) * 90d;
			RA = RA + (Lquadrant - RAquadrant);

			RA = RA / 15d;

			// 5. calculate the Sun's declination
			double sinDec = 0.39782 * Math.sin(PiOver180 * L);
			double cosDec = Math.cos(Math.asin(sinDec));

			// 6. calculate the Sun's local hour angle

			double CosH = (-0.01454 - (sinDec * Math.sin(PiOver180 * latitude)))
					/ (cosDec * Math.cos(PiOver180 * latitude));

			// if (cosH > 1) then the sun never rises on this location on the
			// specified date
			if (CosH > 1) {

				returnDate = null;

			} else {

				// 7a. finish calculating h and convert into hours
				double H = (360d - (Math.acos(CosH) * One80OverPi)) / 15d;

				// 8. calculate local mean time of rising/setting
				double T = H + RA - (0.06571 * t) - 6.622;

				// 9. adjust back to UTC
				double UT = T - lngHour;

				// UT is brought into [0, 24] hours in both directions before it becomes
				// milliseconds.
				if (UT < 0.0)
					UT = UT + 24;

				if (UT > 24.0)
					UT = UT - 24.0;

				// Get the GMT time of the sunrise
				int Ret = (int)Math.floor(UT * 60d * 60d * 1000d);

				calendar.clear();
				calendar.setTimeZone(tz);

				// Apply the time within the day
				calendar.add(Calendar.MILLISECOND, Ret);

				// Apply the milliseconds in this timezone
				calendar.add(Calendar.MILLISECOND, tz.getRawOffset());

				// Apply the day
				calendar.set(Calendar.DAY_OF_YEAR, day);
				calendar.set(Calendar.YEAR, year);

				// Return
				returnDate = calendar.getTime();

			}
			return returnDate;
		}

	}

	public class Gyro
	{
		Value x;
		Value y;
	}
	
	public class Value
	{
		float act;
		float last;
	}
	
	public class Carretera
	{
		float x=-10001;
		float speed;
		int numCoches=-1;
		int[] tipoCoche;
		float[] distancia;
		boolean noche=false;
	}
	
	public class Tren
	{
		int tipoMaquina;
		int[] tipoVagon;
		float x=-10001;
		int numVagones=-1;
		float speed;
	}
	
	public class Barco
	{
		float x;
		float posY;
		float speed;
		float scale;
		Image image;
		int tipo;
	}
	
	public class LastTouchEvent
	{
		float x;
		float y;
		float count;
	}
	
	public class MyGestureListener implements GestureDetector.GestureListener
	{

		/**
		 * The gesture callbacks return false and do not mark any gesture as handled.
		 */
		@Override
		public boolean touchDown(float x, float y, int pointer, int button)
		{
			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button)
		{
			// Each tap replaces the previous event instead of queueing it.
			lastTouchEvent=new LastTouchEvent();
			lastTouchEvent.x=x;
			lastTouchEvent.y=y;
			lastTouchEvent.count=count;
			// Returning false reports the tap as not handled.
			return false;
		}

		@Override
		public boolean longPress(float x, float y)
		{
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button)
		{
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY)
		{
			if(offsetTypeSETTINGS==0) {
				// Dividing by twice the screen width means a drag across the full width moves the
				// offset by 0.5. The result is clamped to [0, 1].
				mOffsetX -= deltaX / (Gdx.graphics.getWidth()*2);
				if (mOffsetX > 1)
					mOffsetX = 1;
				else if (mOffsetX < 0)
					mOffsetX = 0;
			}
			// The vertical offset changes only in landscape. A drag across the full height moves
			// it by 1, clamped to [0, 1].
			if(Gdx.graphics.getWidth()>Gdx.graphics.getHeight())
			{
				mOffsetY += deltaY / (Gdx.graphics.getHeight());
				if (mOffsetY > 1)
					mOffsetY = 1;
				else if (mOffsetY < 0)
					mOffsetY = 0;
			}
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance)
		{
			return false;
		}

		@Override
		public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2)
		{
			return false;
		}

	}
	
	private LastTouchEvent lastTouchEvent;

	public void actualizaEscenario(boolean dia)
	{
		// Weather setting 2 picks clear or rain at random. Values outside 0 to 2 leave the
		// previous metereologia unchanged.
		switch(MyGdxClass.weatherSETTINGS)
		{
			case 0:
				metereologia=0;
				break;
			case 1:
				metereologia=1;
				break;
            case 2:
				metereologia=mRnd.nextInt(2);
				break;
		}
		if(dia)
		{
			// Exactly two roads are assumed here, so carretera needs at least two entries.
			for (int i = 0; i < 2; i++)
			{
				carretera[i].noche = false;
			}
			inicializaPajaros();
			lunaImage.setVisible(false);
			reflejoLunaImage.setVisible(false);
			gradienteLunaImage.setVisible(false);
			gradienteFuegoImage.setVisible(false);
			if(metereologia==0) {
				// The index maps the walking direction to an image: a sign of -1 gives (1 - -1) /
				// 2 = 1, and +1 gives (1 - 1) / 2 = 0, so mujerCarritoSignoVelocidad must stay at
				// -1 or +1.
				mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(true);
			}
			else
			{
				mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(false);
			}
			com.badlogic.gdx.utils.Array<Actor> actors = stage.getActors();
			int i = 0;
			// Actors with no name are reset to white by day and tinted colorGeneralNoche at night.
			// The name is checked for null before any equals call.
			while (i < actors.size) {
				if (actors.get(i).getName() != null) {
					// In daytime, window, fire and light actors are hidden. Clouds and sea turn
					// grey only in rain. Every other named actor goes back to white.
					if (actors.get(i).getName().equals("ventana") || actors.get(i).getName().equals("fuego") ||actors.get(i).getName().equals("ventana_ENCENDIDA")) {
						actors.get(i).setVisible(false);
					} else if(actors.get(i).getName().equals("nubes") && metereologia==1){
						actors.get(i).setColor(colorNubesLluvia);
					} else if(actors.get(i).getName().equals("mar") && metereologia==1){
						actors.get(i).setColor(colorMarLluvia);
					} else if (actors.get(i).getName().equals("luz_ENCENDIDA")) {
						actors.get(i).setVisible(false);
					} else
						actors.get(i).setColor(Color.WHITE);
				} else
					actors.get(i).setColor(Color.WHITE);
				i++;
			}
		}
		else {
			for (int i = 0; i < 2; i++) {

				if (!carretera[i].noche) {
					// Road 0 is parked at x = 40000 and road 1 at x = -40000. This happens only on
					// the first night call while noche is still false, so later night calls leave
					// the roads alone.
					carretera[i].x = 40000 * (1 - 2 * i);
					if (cocheImage[i][0] != null)
						cocheImage[i][0].setX(40000 * (1 - 2 * i));
				}
			}

			mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(false);

			// Each bird is assumed to have 6 by 2 images. Missing arrays or images are skipped.
			for (int i = 0; i < MAXnumeroPajarosSETTINGS; i++) {
				for (int j = 0; j < 6; j++) {
					for (int k = 0; k < 2; k++) {
						if (pajaroImage != null && pajaroImage[i][j][k] != null)
							pajaroImage[i][j][k].setVisible(false);
					}
				}
			}
			// In rain, the moon, its reflection and its circular glow stay hidden at night.
			if(metereologia!=1) {
				lunaImage.setVisible(true);
			}else{
				lunaImage.setVisible(false);
			}
			com.badlogic.gdx.utils.Array<Actor> actors = stage.getActors();
			int i = 0;
			while (i < actors.size) {
				if(actors.get(i).getName()!=null) {
					if (actors.get(i).getName().equals("mar")) {
						actors.get(i).setColor(colorMarNoche);
					} else if (actors.get(i).getName().equals("reflejoluna")) {
						if(metereologia!=1) {
							actors.get(i).setColor(1.0f, 1.0f, 1.0f, 0.1f);
							actors.get(i).setVisible(true);
						} else{
							actors.get(i).setVisible(false);
						}
					} else if (actors.get(i).getName().equals("gradienteCircular")) {
						if(metereologia!=1) {
							actors.get(i).setColor(1.0f, 1.0f, 1.0f, 0.5f);
							actors.get(i).setVisible(true);
						}else{
							actors.get(i).setVisible(false);
						}
					}else if (actors.get(i).getName().equals("gradienteFuego")) {
						// When fuegoON is false, this actor's visibility is left as it was.
						if (fuegoON) {
							actors.get(i).setColor(0.972549F, 0.87058824f, 0.12156863f, 0.05f);
							actors.get(i).setVisible(true);
						}
					} else if (actors.get(i).getName().equals("barco")) {
						actors.get(i).setColor(colorBarcosNoche);
					} else if (actors.get(i).getName().equals("nubes")) {
						actors.get(i).setColor(colorNubesNoche);
					} else if (actors.get(i).getName().equals("ventana")) {
						// About two windows in three are lit, each tinted at random between 0.9
						// and 1.0 per channel.
						if(mRnd.nextInt(3)>0)
						{
							actors.get(i).setVisible(true);
							actors.get(i).setColor(1-mRnd.nextFloat()*0.1f,1-mRnd.nextFloat()*0.1f,1-mRnd.nextFloat()*0.1f,1);
						}
						else
						{
							actors.get(i).setVisible(false);
						}
					} else if (actors.get(i).getName().equals("ventana_ENCENDIDA")) {
						actors.get(i).setVisible(true);
						actors.get(i).setColor(1-mRnd.nextFloat()*0.1f,1-mRnd.nextFloat()*0.1f,1-mRnd.nextFloat()*0.1f,1);
					} else if (actors.get(i).getName().equals("luz_ENCENDIDA")) {
						actors.get(i).setVisible(true);
					}
				}
				else
				{
					actors.get(i).setColor(colorGeneralNoche);
				}
				i++;
			}
			scrollImages(mOffsetX);
		}
	}

	private Color colorBarcosNoche= new Color(0.75f,0.75f, 0.75f, 1f);
	private Color colorMarNoche= new Color(38f/255f,44f/255f, 56f/255f, 1f);
	private Color colorMarLluvia= new Color(0.7f, 0.7f, 0.7f, 1f);
	private Color colorGeneralNoche= new Color(0.5f,0.5f, 0.5f, 1f);
	private Color colorNubesNoche= new Color(0.4f,0.4f, 0.4f, 1f);
	private Color colorNubesLluvia= new Color(0.7f,0.7f, 0.7f, 1f);
}
