package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.Random;

/**
 * Live wallpaper scene: a horizontal scroll offset drives per-layer parallax, each layer scrolling
 * according to its own reference width scaled by screenRatio.
 */
public class MyGdxClass implements ApplicationListener{

	private Random mRnd = new Random();
	private float screenRatio;
	public static float mOffsetY = 1;
	public static boolean gyroSETTINGS = true;
	private float GYROmOffsetY = 0;//OFFSET DE LA CAMARA EN Y
	private float OLDGYROmOffsetY = 0;
	private float gyroInicialY = 0.0f;
	private boolean landscape;
	private float xOffset = 0;
	private float xOffsetGyro = 0;
	private boolean modoDia = true;
	private boolean scrollGyroYDemand;
	private int mujerCarritoSignoVelocidad = -1;
	
	protected Stage stage;
	private Gyro gyro;
	private Barco[] barcos;
	private Carretera[] carretera;
	private Tren[] trenes;
	private Texture[] marTexture;
	
	private Image[] arbolAmarilloImage;
	private Image[] arbolVerdeGrandeImage;
	private Image avionetaImage;
	private Image[][] barandillaImage;
	private Image[] carreteraImage;
	private Image[] cartelImage;
	private Image casasDelCenImage;
	private Image[] casasDelCenVentanaImage;
	private Image casasDelDerImage;
	private Image[] casasDelDerVentana2Image;
	private Image[] casasDelDerVentanaImage;
	private Image casasDelIzqCenImage;
	private Image[] casasDelIzqCenVentanaImage;
	private Image casasDelIzqImage;
	private Image[] casasDelIzqVentanaImage;
	private Image casasTrasDerImage;
	private Image casasTrasIzqImage;
	private Image castilloImage;
	private Image[] castilloVentanaImage;
	private Image cespedCenImage;
	private Image cespedDerImage;
	private Image cespedIzqImage;
	private Image[][] cocheImage;
	private Image[] cocheLuzImage;
	private Image[] cochePoliciaImage;
	private Image[] floresAmarillasImage;
	private Image[] fuegoImage;
	private Image fuenteAguaImage;
	private Image[] fuenteChorroImage;
	private Image fuentePeanaImage;
	private Image gradienteFuegoImage;
	private Image iglesiaImage;
	private Image[] maquinaImage;
	private Image[][] marImage;
	private Image[] marUpImage;
	private Image[] mujerCarritoImage;
	private Image nubesAltasImage;
	private Image nubesAltasImage2;
	private Image nubesBajasImage;
	private Image nubesBajasImage2;
	private Image nubesMediasImage;
	private Image nubesMediasImage2;
	private Image[] policiaImage;
	private Image[] puenteImage;
	private Image[] setoFloresImage;
	private Image[] sueloPlazaImage;
	private Image[][] vagonImage;
	private Image[] viaImage;
	
	@Override
	public void resize(int width, int height) 
	{
		stage.setViewport(width, height, true);
		
		//DEPENDIENDO DE LA ORIENTACION
        if(width>height)
        {
        	landscape = true;
        	
        	//POSICIONAMIENTO INICIAL DE LA CAMARA EN Y
        	stage.getCamera().position.set(width/2.0f, (int)((height/2.0f + (1280.0f*screenRatio - height)*mOffsetY)), 0);
        	
        	//POSICIONAMIENTO INICIAL DEL GYRO EN Y
        	if(gyroSETTINGS)
        	{
	        	// Smoothed reading: 80% of the stored value plus 20% of the sensor, e.g. 10 and 20
	        	// give 12. Landscape feeds roll here, portrait feeds pitch.
	        	gyro.y.act = gyro.y.last*0.8f + (Gdx.app.getInput().getRoll())*0.2f;
	    		gyro.x.act = gyro.x.last*0.8f + (Gdx.app.getInput().getPitch())*0.2f;

	    		// Gyro offsets are zeroed and a vertical rescroll is requested so the new
	    		// orientation starts from a neutral position.
	    		OLDGYROmOffsetY = 0.0f;
	        	GYROmOffsetY = 0.0f;
	        	scrollGyroYDemand = true;
        	}
        }
        else
        {
        	landscape = false;
        	
        	//POSICIONAMIENTO INICIAL DE LA CAMARA EN Y
        	stage.getCamera().position.set(width/2.0f, (int)((height/2.0f)), 0);
        	
        	//POSICIONAMIENTO INICIAL DEL GYRO EN Y
        	if(gyroSETTINGS)
        	{
	        	gyro.y.act = gyro.y.last*0.8f + (Gdx.app.getInput().getPitch())*0.2f; 
	    		gyro.x.act = gyro.x.last*0.8f + (Gdx.app.getInput().getRoll())*0.2f; 
	        			
	    		OLDGYROmOffsetY = 0.0f; 
	        	GYROmOffsetY = 0.0f;
	        	scrollGyroYDemand = true;
        	}
        }
        
        //POSICIONAMIENTO INICIAL DEL SCROLL EN X
		for(int j=0; j<2; j++)
		{
			// Sea tiles are placed absolutely here because scrollImages only shifts them by
			// deltas; the two copies sit 773 scaled units apart.
			marUpImage[j].setX((j*773.0f + 0.0f)*screenRatio + getIncXposImagesAjusteInicial(1280.0f, xOffset));
			
			for(int i=0; i<9; i++)
				marImage[j][i].setX((j*773.0f + 0.0f)*screenRatio + getIncXposImagesAjusteInicial(1280.0f, xOffset));	
		}
		// Runs with the unchanged offset, so incremental deltas are zero and the sea tiles keep
		// the positions set just above, while absolutely placed layers are recomputed for the new
		// screen size.
		scrollImages(xOffset);
	}

	@Override
	public void pause() {
	}


	@Override
	public void resume() {
		modoDia = getModoDia();
		//POSICIONAMIENTO INICIAL DEL GYRO EN Y
    	if(gyroSETTINGS)
    	{
			// The baseline is taken from the axis that matches the current orientation, the same
			// pairing used in resize.
			if(landscape==true)
				gyroInicialY = Gdx.app.getInput().getRoll();
			else
				gyroInicialY = Gdx.app.getInput().getPitch();

			OLDGYROmOffsetY = 0.0f;
			GYROmOffsetY = 0.0f;
			scrollGyroYDemand = true;
    	}
		
		for(int i=0; i<2; i++)
		{
			// Each police car is shown independently with a one-in-two chance on every resume.
			if (mRnd.nextBoolean() == true)
				cochePoliciaImage[i].setVisible(true);
			else
				cochePoliciaImage[i].setVisible(false);
		}
		
		actualizaEscenario(modoDia);
	}
	
	public float getIncXposImages(float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		// When the scaled layer is no wider than the screen the span is clamped to 0, so that
		// layer never scrolls.
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		// Returns only the change in x between the stored offset and the new one. Example: horizon
		// 1280, screenRatio 1, screen width 720 gives a half span of 280; moving the offset from 0
		// to 0.5 returns -(0.5)*280*2 = -280.
		return 0.0f-(newOffset-xOffset)*mCenterXScroll*2;
	}
	
	/**
	 * With delante false the 0.2 terms cancel in the difference, so the gyro part moves the layer
	 * in the opposite direction to the front layers.
	 */
	public float getIncXposImagesGyro(float horizon, float newOffset, float newOffsetGyro, boolean delante)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		if(delante == true)
			return 0.0f-(newOffset+newOffsetGyro-xOffset-xOffsetGyro)*mCenterXScroll*2;
		else
			return 0.0f-(0.2f-newOffsetGyro+newOffset-xOffset-(0.2f-xOffsetGyro))*mCenterXScroll*2;
	}
	
	public float getXposImagesGyro(float x, float horizon, float newOffset, float newOffsetGyro, boolean delante)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		if(delante == true)
			return screenRatio*x + (0.0f-newOffset-newOffsetGyro)*mCenterXScroll*2;
		else
			return screenRatio*x + (0.0f-newOffset-(0.2f-newOffsetGyro))*mCenterXScroll*2;
	}
	
	
	/**
	 * Absolute shift for a layer whose base x is 0, used to re-anchor incrementally moved images
	 * after a resize.
	 */
	public float getIncXposImagesAjusteInicial(float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		return 0.0f-newOffset*mCenterXScroll*2;
	}
	
	
	/**
	 * Absolute x for a layer. Example: x 440, horizon 1280, screenRatio 1, width 720, offset 0.5
	 * gives 440 - 280 = 160. A larger horizon means a wider span and therefore faster parallax.
	 */
	public float getXposImages(float x, float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		return screenRatio*x + (0.0f-newOffset)*mCenterXScroll*2;
	}
	
	public void scrollImages(float newOffset)
	{
		nubesBajasImage.setX(nubesBajasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesBajasImage2.setX(nubesBajasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		nubesMediasImage.setX(nubesMediasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesMediasImage2.setX(nubesMediasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		nubesAltasImage.setX(nubesAltasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesAltasImage2.setX(nubesAltasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		avionetaImage.setX(avionetaImage.getX() + getIncXposImages(1280.0f, newOffset));
		
		// Maps the walking direction to an index: -1 gives 1 and +1 gives 0. Only the image for
		// the current direction is shifted.
		int indiceMC = (1-mujerCarritoSignoVelocidad)/2;
		mujerCarritoImage[indiceMC].setX(mujerCarritoImage[indiceMC].getX() + getIncXposImages(1625.0f, newOffset));
		
		for(int j=0; j<2; j++)
		{
			marUpImage[j].setX(marUpImage[j].getX() + getIncXposImages(1280.0f, newOffset));
			
			for(int i=0; i<marTexture.length; i++)
				marImage[j][i].setX(marImage[j][i].getX() + getIncXposImages(1280.0f, newOffset));	
		}
		
		// Exactly four ships are expected; a ship without an image is skipped.
		for(int i=0; i<4; i++)
		{
			if(barcos[i].image != null)
				barcos[i].image.setX(barcos[i].image.getX() + getIncXposImages(1200.0f, newOffset));
		}
		
		float muroAncho, acumulado;
		
		//CARRETERA
		muroAncho = 116.0f*screenRatio;
		// Tiled strip: start at -9 tile widths per unit of offset, then wrap so the first tile
		// starts in (-muroAncho, 0]. Example: muroAncho 116, offset 0.5 gives -522, wrapped to
		// -58.
		acumulado = 0.0f-9.0f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<carreteraImage.length; i++)
		{
			carreteraImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		//PLAZA
		muroAncho = 186.0f*screenRatio;
		acumulado = 0.0f-4.5f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<sueloPlazaImage.length; i++)
		{
			sueloPlazaImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		
		//PUENTE
		muroAncho = 453.0f*screenRatio;
		acumulado = 0.0f-3.5f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<puenteImage.length; i++)
		{
			puenteImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		
		casasTrasIzqImage.setX(getXposImages(0, 1280.0f, newOffset));
		casasTrasDerImage.setX(getXposImages(1048, 1280.0f, newOffset));
		
		castilloImage.setX(getXposImages(440, 1280.0f, newOffset));
		iglesiaImage.setX(getXposImages(150, 1500.0f, newOffset));
		
		arbolAmarilloImage[0].setX(getXposImages(530, 1500.0f, newOffset));
		arbolAmarilloImage[1].setX(getXposImages(470, 1600.0f, newOffset));
		arbolAmarilloImage[2].setX(getXposImages(1050, 1600.0f, newOffset));
		
		cochePoliciaImage[0].setX(getXposImages(735, 1750.0f, newOffset));
		cochePoliciaImage[1].setX(getXposImages(860, 1750.0f, newOffset));
		policiaImage[0].setX(getXposImages(980, 1750.0f, newOffset));
		policiaImage[1].setX(getXposImages(980, 1750.0f, newOffset));
		
		cespedCenImage.setX(getXposImages(765, 1800.0f, newOffset));
		cespedIzqImage.setX(getXposImages(0, 1700.0f, newOffset));
		cespedDerImage.setX(getXposImages(1230, 1700.0f, newOffset));
		floresAmarillasImage[0].setX(getXposImages(780, 1800.0f, newOffset));
		floresAmarillasImage[1].setX(getXposImages(1030, 1800.0f, newOffset));
		barandillaImage[0][0].setX(getXposImages(490, 1650.0f, newOffset));
		barandillaImage[1][0].setX(getXposImages(655, 1650.0f, newOffset));
		barandillaImage[0][1].setX(getXposImages(1010, 1650.0f, newOffset));
		barandillaImage[1][1].setX(getXposImages(1160, 1650.0f, newOffset));
		
		casasDelIzqImage.setX(getXposImages(0, 1700.0f, newOffset));
		casasDelIzqCenImage.setX(getXposImages(440, 1700.0f, newOffset));
		casasDelCenImage.setX(getXposImages(690, 1700.0f, newOffset));
		casasDelDerImage.setX(getXposImages(1232, 1700.0f, newOffset));
		
		arbolVerdeGrandeImage[5].setX(getXposImages(10, 1800.0f, newOffset));
		arbolVerdeGrandeImage[6].setX(getXposImages(360, 1800.0f, newOffset));
		arbolVerdeGrandeImage[7].setX(getXposImages(1350, 1800.0f, newOffset));
		for(int i=0; i<3; i++)
			cartelImage[i].setX(getXposImages(1590, 1850.0f, newOffset));
		arbolVerdeGrandeImage[8].setX(getXposImages(1680, 1800.0f, newOffset));
		
		fuentePeanaImage.setX(getXposImages(905, 1800.0f, newOffset));
		fuenteAguaImage.setX(getXposImages(905, 1800.0f, newOffset));
		for(int i=0; i<4; i++)
			fuenteChorroImage[i].setX(getXposImages(905, 1800.0f, newOffset));
		
		
		//COCHES
		for(int i=0; i<2; i++)
		{
			for(int j=0; j<carretera[i].numCoches; j++)
			{
				if(cocheImage[i][j] != null)
					cocheImage[i][j].setX(cocheImage[i][j].getX() + getIncXposImages(2000.0f, newOffset));
			}
			// Headlight images are shifted only at night; during the day their x is left as it
			// was.
			if(modoDia == false)
			{
				if(cocheLuzImage[i] != null)
					cocheLuzImage[i].setX(cocheLuzImage[i].getX() + getIncXposImages(2000.0f, newOffset));
			}
		}
		
		//SETO FLORES
		muroAncho = 295.0f*screenRatio;
		acumulado = 0.0f-4.0f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<setoFloresImage.length; i++)
		{
			setoFloresImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		arbolVerdeGrandeImage[0].setX(getXposImages(20, 2200.0f, newOffset));
		arbolVerdeGrandeImage[1].setX(getXposImages(400, 2200.0f, newOffset));
		arbolVerdeGrandeImage[2].setX(getXposImages(800, 2200.0f, newOffset));
		arbolVerdeGrandeImage[3].setX(getXposImages(1400, 2200.0f, newOffset));
		arbolVerdeGrandeImage[4].setX(getXposImages(1850, 2200.0f, newOffset));
		
		//VIA
		muroAncho = 229.0f*screenRatio;
		acumulado = 0.0f-7.0f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<viaImage.length; i++)
		{
			viaImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		//TRENES
		for(int sentido=0; sentido<2; sentido++)
		{
			// Trains whose x equals -10001 are not moved.
			if(trenes[sentido].x != -10001)
			{
				//MAQUINA
				if(maquinaImage[sentido] != null)
					maquinaImage[sentido].setX(maquinaImage[sentido].getX() + getIncXposImages(2200.0f, newOffset));
				
				//VAGONES
				for(int i=0; i<trenes[sentido].numVagones; i++)
				{
					if(vagonImage[sentido][i] != null)
						vagonImage[sentido][i].setX(vagonImage[sentido][i].getX() + getIncXposImages(2200.0f, newOffset));
				}
			}
		}
		
		//VENTANAS Y FUEGO SOLO EN MODO NOCHE
		if(modoDia == false)
		{
			casasDelCenVentanaImage[0].setX(getXposImages(745, 1700.0f, newOffset));
			casasDelCenVentanaImage[1].setX(getXposImages(794, 1700.0f, newOffset));
			casasDelCenVentanaImage[2].setX(getXposImages(854, 1700.0f, newOffset));
			casasDelCenVentanaImage[3].setX(getXposImages(956, 1700.0f, newOffset));
			casasDelCenVentanaImage[4].setX(getXposImages(1017, 1700.0f, newOffset));
			casasDelCenVentanaImage[5].setX(getXposImages(1065, 1700.0f, newOffset));
			
			casasDelIzqVentanaImage[0].setX(getXposImages(60, 1700.0f, newOffset));
			casasDelIzqVentanaImage[1].setX(getXposImages(108, 1700.0f, newOffset));
			casasDelIzqVentanaImage[2].setX(getXposImages(157, 1700.0f, newOffset));
			casasDelIzqVentanaImage[3].setX(getXposImages(209, 1700.0f, newOffset));
			casasDelIzqVentanaImage[4].setX(getXposImages(262, 1700.0f, newOffset));
			casasDelIzqVentanaImage[5].setX(getXposImages(314, 1700.0f, newOffset));
			casasDelIzqVentanaImage[6].setX(getXposImages(364, 1700.0f, newOffset));
			
			casasDelIzqCenVentanaImage[0].setX(getXposImages(449, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[1].setX(getXposImages(470, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[2].setX(getXposImages(492, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[3].setX(getXposImages(512, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[4].setX(getXposImages(448, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[5].setX(getXposImages(470, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[6].setX(getXposImages(492, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[7].setX(getXposImages(512, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[8].setX(getXposImages(448, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[9].setX(getXposImages(470, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[10].setX(getXposImages(491, 1700.0f, newOffset));
			casasDelIzqCenVentanaImage[11].setX(getXposImages(511, 1700.0f, newOffset));
			
			casasDelDerVentanaImage[0].setX(getXposImages(1256, 1700.0f, newOffset));
			casasDelDerVentanaImage[1].setX(getXposImages(1379, 1700.0f, newOffset));
			casasDelDerVentanaImage[2].setX(getXposImages(1444, 1700.0f, newOffset));
			casasDelDerVentanaImage[3].setX(getXposImages(1566, 1700.0f, newOffset));
			
			casasDelDerVentanaImage[4].setX(getXposImages(1256, 1700.0f, newOffset));
			casasDelDerVentanaImage[5].setX(getXposImages(1379, 1700.0f, newOffset));
			casasDelDerVentanaImage[6].setX(getXposImages(1444, 1700.0f, newOffset));
			casasDelDerVentanaImage[7].setX(getXposImages(1566, 1700.0f, newOffset));
			
			casasDelDerVentanaImage[8].setX(getXposImages(1256, 1700.0f, newOffset));
			casasDelDerVentanaImage[9].setX(getXposImages(1379, 1700.0f, newOffset));
			casasDelDerVentanaImage[10].setX(getXposImages(1444, 1700.0f, newOffset));
			casasDelDerVentanaImage[11].setX(getXposImages(1566, 1700.0f, newOffset));
			
			casasDelDerVentana2Image[0].setX(getXposImages(1323, 1700.0f, newOffset));
			casasDelDerVentana2Image[1].setX(getXposImages(1509, 1700.0f, newOffset));
			
			casasDelDerVentana2Image[2].setX(getXposImages(1323, 1700.0f, newOffset));
			casasDelDerVentana2Image[3].setX(getXposImages(1509, 1700.0f, newOffset));
			
			casasDelDerVentana2Image[4].setX(getXposImages(1323, 1700.0f, newOffset));
			casasDelDerVentana2Image[5].setX(getXposImages(1509, 1700.0f, newOffset));
			
			castilloVentanaImage[0].setX(getXposImages(770, 1280.0f, newOffset));
			castilloVentanaImage[1].setX(getXposImages(766, 1280.0f, newOffset));
			
			for(int i=0; i<6; i++)
				fuegoImage[i].setX(getXposImages(607, 1280.0f, newOffset));
			
			gradienteFuegoImage.setX(getXposImages(548, 1280.0f, newOffset));
			
			
		}//if mododia
		
		// Must stay the last step: every incremental move above computes its delta against the
		// previous xOffset, so storing the new value earlier would turn those deltas into zero.
		this.xOffset = newOffset;
	}
}
