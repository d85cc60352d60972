package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.Random;

public class MyGdxClass implements ApplicationListener {

	public static float mOffsetX = 0.5f;
	public static float mOffsetY = 1f;
	public static boolean soundSETTINGS = true;
	public static int numeroPajarosSETTINGS = 9;
	public static boolean gyroSETTINGS = true;

	//CAPAS
	private int LAYER_CARRETERA;
	private int LAYER_MAR;

	//IMÁGENES
	private Texture[] avionetaTexture;

	//ELEMENTOS DE ESCENA
	protected Stage stage;
	private ShapeRenderer shapeRenderer;
	private boolean landscape;
	//FONDOS
	private Image nubesBajasImage;
	private Image nubesBajasImage2;
	private Image nubesMediasImage;
	private Image nubesMediasImage2;
	private Image nubesAltasImage;
	private Image nubesAltasImage2;
	private Image avionetaImage;
	private Image fuenteChorroImage[];
	private Image fuegoImage[];
	private Image gradienteFuegoImage;
	private Image mujerCarritoImage[];
	private Image[] cartelImage;
	private Image[] policiaImage;
	//MAR
	private Image[][] marImage;
	//BARCOS
	private Barco[] barcos;
	//FUENTE
	private float fuenteSlotAcu = 0;
	private int fuenteIndex = 0;
	private boolean fuenteON = true;
	private float fuegoSlotAcu = 0;
	private int fuegoIndex = 0;
	private boolean fuegoON = true;
	//AVIONETA
	private float avionetaX = 0;
	private float signoVelocidadAvioneta = 1f;
	//MUJERCARRITO
	private float mujerCarritoX = 0;
	private int mujerCarritoSignoVelocidad = -1;
	//TAMAÑOS DE LA CAMARA
	private float screenRatio = 0;
	//METEREOLOGIA
	private int metereologia = 0; //0: sol, 1: lluvia
	private Image[] rayoImage;
	public Sound rayoBeforeSound;
	public Sound rayoAfterSound;
	private float rayoAcu = 0;
	private float rayoNext = 3;
	private boolean rayoON = false;
	private int rayoIndex = 0;
	//CARTELES
	private float cartelAcu = 0;
	private int cartelEstado = 0;
	//POLICIA
	private float policiaAcu = 0;
	private int policiaEstado = 0;
	//FUEGOS
	private boolean fuegosArtificiales;
	private float fuegosArtificialesDelay = 0;
	private float fuegosArtificialesDelayAcu = 0;
	//CARRETERA
	private Carretera[] carretera;
	private Image[][] cocheImage;
	private Image[] cocheLuzImage;
	//TRENES
	private Tren[] trenes;
	private Image[] maquinaImage;
	private Image[][] vagonImage;
	//HUMO
	private Image[] humoImage;
	private float[] acuHumo;
	private int[] indiceHumo;
	private float seaSlotAcu = 0;
	private int seaIndex = 0;
	private Random mRnd = new Random();
	//TIPOS DE ELEMENTOS
	private Float[] tiposBarco;
	private float[] tiposCoche;
	private TipoElemento[] tiposMaquina;
	private TipoElemento[] tiposVagon;

	private float windDirection = 1f;
	private int indiceBarco = 3;

	//NOCHE
	private float ncoh = 200;
	private float ncohInvisible;
	private boolean modoDia = true;
	private Color colorBarcosNoche=new Color(0.75f, 0.75f, 0.75f, 1);
	private Color colorGeneralNoche=new Color(0.5f, 0.5f, 0.5f, 1);
	private Texture[][] cocheTexture;
	private Texture[] cocheLuzTexture;
	private Texture[][] maquinaTexture;
	private Texture[][] vagonTexture;
	private Texture[][] barcoTexture;

	//SCROLL
	private float OLDmOffsetX=0;

	//GYRO
	private Gyro gyro;
	private float TOTALmOffsetX=0;
	private float OLDTOTALmOffsetX=0;
	private float GYROmOffsetX=0;
	private float GYROmOffsetY=0;
	private float OLDGYROmOffsetY=0;
	private float gyroInicialY=0;
	private float gyroAcu=0;
	private boolean scrollGyroYDemand;

	@Override
	public void render() {

		// Any exception aborts only the rest of this frame and is printed, so the next call to
		// render starts again from the clear. Steps after the failing one, including stage.draw,
		// are skipped for that frame.
		try {
			float delta = Gdx.graphics.getDeltaTime();

			Gdx.gl20.glClearColor( 0, 0, 0, 1 );
			Gdx.gl20.glClear( GL20.GL_COLOR_BUFFER_BIT );


			manageTouchEvents();

			if(gyroSETTINGS){
				//GYRO: filtro paso bajo de la orientación cada 0.05s
				final float alfa=0.8f;
				gyroAcu+=delta;
				// Subtracting the slot instead of zeroing keeps the remainder, so sampling
				// averages one every 0.05 s. A long frame still takes only one sample.
				if(gyroAcu>=0.05f){
					gyroAcu-=0.05f;
					// Pitch and roll swap roles between portrait and landscape.
					if(!landscape){
						gyro.y.act=alfa*gyro.y.last + 0.2f*Gdx.app.getInput().getPitch();
						gyro.x.act=alfa*gyro.x.last + 0.2f*Gdx.app.getInput().getRoll();
					}else{
						gyro.y.act=alfa*gyro.y.last + 0.2f*Gdx.app.getInput().getRoll();
						gyro.x.act=alfa*gyro.x.last + 0.2f*Gdx.app.getInput().getPitch();
					}
					// Dead band of 0.5: smaller changes leave the offset and gyro.y.last
					// untouched, so the next sample is filtered against the last accepted value.
					if(Math.abs(gyro.y.act-gyro.y.last)>0.5f){

						// Tilt relative to gyroInicialY maps linearly onto -1..1 over ±20 and
						// saturates beyond that. Example: 10 above gives 0.5.
						if(gyro.y.act>gyroInicialY){
							float inc=Math.abs(gyro.y.act-gyroInicialY);
							if(inc<20){
								GYROmOffsetY=inc/20f;
							}else{
								GYROmOffsetY=1f;
							}
						}else{
							float dec=Math.abs(gyro.y.act-gyroInicialY);
							if(dec<20){
								GYROmOffsetY=-1f*dec/20f;
							}else{
								GYROmOffsetY=-1f;
							}
						}
						if(GYROmOffsetY>1f){
							GYROmOffsetY=1f;
						}else if(GYROmOffsetY<-1f){
							GYROmOffsetY=-1f;
						}
						gyro.y.last=gyro.y.act;
					}
					if(Math.abs(gyro.x.act-gyro.x.last)>0.5f){

						// Values in -20..20 map linearly onto 0..1 around 0.5, so 10 gives 0.75.
						// Values past ±160 restart from 0.5, so 170 gives 0.75. Between 20 and 160
						// the offset saturates at 1, or at 0 on the negative side.
						if(gyro.x.act>0){
							if (gyro.x.act<=20){
								GYROmOffsetX=0.5f+(gyro.x.act/40f);
							}else if (gyro.x.act>160f){
								GYROmOffsetX=0.5f+((gyro.x.act-160f)/40f);
							}else {
								GYROmOffsetX=1f;
							}

						}else{
							if (gyro.x.act>=-20f){
								GYROmOffsetX=0.5f+(gyro.x.act/40f);
							}else if (gyro.x.act<-160f){
								GYROmOffsetX=0.5f+((gyro.x.act+160f)/40f);
							}else {
								GYROmOffsetX=0f;
							}
						}
						if(GYROmOffsetX>1f){
							GYROmOffsetX=1f;
						}else if(GYROmOffsetX<0){
							GYROmOffsetX=0f;
						}
						gyro.x.last=gyro.x.act;
					}
				}
				// The touch scroll is weighted 0.8 and the gyro 0.2. Example: mOffsetX 0.5 and
				// GYROmOffsetX 1 give 0.6. The sum only detects change; both parts are passed
				// separately below.
				TOTALmOffsetX=(mOffsetX*0.8f)+(GYROmOffsetX*0.2f);
			}

			if(gyroSETTINGS){
				if(OLDTOTALmOffsetX!=TOTALmOffsetX){
					OLDTOTALmOffsetX=TOTALmOffsetX;
					// The gyro component is passed inverted (1 - GYROmOffsetX).
					scrollImagesGyroX(mOffsetX,1-GYROmOffsetX);
				}

				// scrollGyroYDemand is set wherever boats, cars or trains are recreated. This
				// reapplies the Y offset even when the tilt has not changed.
				if(OLDGYROmOffsetY!=GYROmOffsetY || scrollGyroYDemand){
					scrollGyroYDemand=false;
					OLDGYROmOffsetY=GYROmOffsetY;
					scrollImagesGyroY(GYROmOffsetY);
				}
			}else{
					// Without the gyro, images scroll only when the touch offset changes.
					if(OLDmOffsetX!=mOffsetX){
						OLDmOffsetX=mOffsetX;
						scrollImages(mOffsetX);
					}

			}

			if(landscape){
				// In landscape the camera slides vertically over the 1280-unit scene. Its centre
				// runs from height/2 at mOffsetY 0 to 1280·ratio - height/2 at mOffsetY 1.
				// Example: ratio 1 and height 720 give 360..920. The int cast keeps the camera on
				// whole pixels.
				stage.getCamera().position.set(Gdx.graphics.getWidth() / 2f, (int) (Gdx.graphics.getHeight() / 2f + (1280 * screenRatio - Gdx.graphics.getHeight()) * mOffsetY), 0);
			}
			// The sky band spans design Y 895..1280 (height 385). It is flat grey while lightning
			// is on. Because the flash starts after this point, it shows from the next frame.
			if(rayoON){
				shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
				shapeRenderer.begin(ShapeType.FilledRectangle);
				shapeRenderer.setColor(0x56/255f,0x56/255f,0x56/255f, 1f);
				shapeRenderer.filledRect(0, 895 * screenRatio, Gdx.graphics.getWidth(), 385 * screenRatio);
				shapeRenderer.end();
			}else{
				if(modoDia){
					Color azulClaro, azulOscuro1, azulOscuro2;
					if(metereologia==0){

						azulClaro = new Color(0x7f/255f,0xac/255f,0xd6/255f, 1f);
						azulOscuro2 = new Color(0x0e/255f,0x35/255f,0x98/255f, 1f);
						azulOscuro1 = new Color(0x0a/255f,0x24/255f,0x66/255f, 1f);
					}else{
						azulClaro = new Color(0x3c/255f,0x6e/255f,0x87/255f, 1f);
						azulOscuro2 = new Color(0x0e/255f,0x35/255f,0x98/255f, 1f);
						azulOscuro1 = new Color(0x0a/255f,0x24/255f,0x66/255f, 1f);
					}
					shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
					shapeRenderer.begin(ShapeType.FilledRectangle);
					// Corner colours are bottom-left, bottom-right, top-right, top-left, so the
					// light blue sits at the horizon.
					shapeRenderer.filledRect(0, 895 * screenRatio, Gdx.graphics.getWidth(), 385 * screenRatio,azulClaro,azulClaro,azulOscuro2,azulOscuro1);
					shapeRenderer.end();
				}else{
					Color azulClaro = new Color(0x27/255f,0x33/255f,0x49/255f, 1f);
					Color azulOscuro = new Color(0x00/255f,0x00/255f,0x00/255f, 1f);
					shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
					shapeRenderer.begin(ShapeType.FilledRectangle);
					shapeRenderer.filledRect(0, 895 * screenRatio, Gdx.graphics.getWidth(), 385 * screenRatio,azulClaro,azulClaro, azulOscuro, azulOscuro);
					shapeRenderer.end();
				}
			}

			// Speeds are in design units per second; each is scaled by screenRatio and delta.
			float vNubesBajas=5;
			float vNubesMedias=10;
			float vNubesAltas=15;
			float vAvioneta=75;
			float vMujerCarrito=5;

			float seaSlot=0.2f;
			float fuenteSlot=0.1f;
			float humoSlot=0.1f;
			float fuegoSlot=0.1f;

			// Each cloud layer is two copies 1280·ratio apart. The first stays in [0, 1280·ratio)
			// for positive wind and in (-1280·ratio, 0] for negative wind, so the resets below
			// snap it back when the wind flips.
			if (windDirection > 0) {

				if (nubesBajasImage.getX() < 0) {
					nubesBajasImage.setX(0);
				}
				if (nubesMediasImage.getX() < 0) {
					nubesMediasImage.setX(0);
				}
				if (nubesAltasImage.getX() < 0) {
					nubesAltasImage.setX(0);
				}

				nubesBajasImage.setX(nubesBajasImage.getX() + (screenRatio * vNubesBajas * windDirection * delta));
				if (nubesBajasImage.getX() >= 1280 * screenRatio) {
					// Subtracting the width rather than setting 0 keeps the overshoot, so the wrap
					// does not stutter.
					nubesBajasImage.setX(nubesBajasImage.getX() - (1280 * screenRatio));
				}
				nubesBajasImage2.setX(-1280 * screenRatio + nubesBajasImage.getX());

				nubesMediasImage.setX(nubesMediasImage.getX() + (screenRatio * vNubesMedias * windDirection * delta));
				if (nubesMediasImage.getX() >= 1280 * screenRatio) {
					nubesMediasImage.setX(nubesMediasImage.getX() - (1280 * screenRatio));
				}
				nubesMediasImage2.setX(-1280 * screenRatio + nubesMediasImage.getX());

				nubesAltasImage.setX(nubesAltasImage.getX() + (screenRatio * vNubesAltas * windDirection * delta));
				if (nubesAltasImage.getX() >= 1280 * screenRatio) {
					nubesAltasImage.setX(nubesAltasImage.getX() - (1280 * screenRatio));
				}
				nubesAltasImage2.setX(-1280 * screenRatio + nubesAltasImage.getX());

			} else {

				if (nubesBajasImage.getX() > 0) {
					nubesBajasImage.setX(0);
				}
				if (nubesMediasImage.getX() > 0) {
					nubesMediasImage.setX(0);
				}
				if (nubesAltasImage.getX() > 0) {
					nubesAltasImage.setX(0);
				}

				nubesBajasImage.setX(nubesBajasImage.getX() + (screenRatio * vNubesBajas * windDirection * delta));
				if (nubesBajasImage.getX() <= -1280 * screenRatio) {
					nubesBajasImage.setX(nubesBajasImage.getX() + (1280 * screenRatio));
				}
				nubesBajasImage2.setX(1280 * screenRatio + nubesBajasImage.getX());

				nubesMediasImage.setX(nubesMediasImage.getX() + (screenRatio * vNubesMedias * windDirection * delta));
				if (nubesMediasImage.getX() <= -1280 * screenRatio) {
					nubesMediasImage.setX(nubesMediasImage.getX() + (1280 * screenRatio));
				}
				nubesMediasImage2.setX(1280 * screenRatio + nubesMediasImage.getX());

				nubesAltasImage.setX(nubesAltasImage.getX() + (screenRatio * vNubesAltas * windDirection * delta));
				if (nubesAltasImage.getX() <= -1280 * screenRatio) {
					nubesAltasImage.setX(nubesAltasImage.getX() + (1280 * screenRatio));
				}
				nubesAltasImage2.setX(1280 * screenRatio + nubesAltasImage.getX());
			}

			// POSICION AVIONETA
			avionetaX += (signoVelocidadAvioneta * vAvioneta * screenRatio * delta);
			avionetaImage.setX(avionetaImage.getX() + (signoVelocidadAvioneta * vAvioneta * screenRatio * delta));
			// On the turn the image is replaced by the other texture and restarts at 1480, just
			// inside 1481, so the check does not fire again next frame. The z-index is copied so
			// the plane keeps its layer. By day it gets a random tint; at night it gets the night
			// grey.
			if (avionetaX > 1481 * screenRatio) {
				int zIndex = avionetaImage.getZIndex();
				signoVelocidadAvioneta *= -1;
				avionetaImage.remove();
				avionetaImage = new Image(avionetaTexture[1]);
				avionetaImage.setScale(screenRatio);
				avionetaX = 1480 * screenRatio;
				avionetaImage.setX(1480 * screenRatio);
				avionetaImage.setY(1100 * screenRatio);
				stage.addActor(avionetaImage);
				if (!modoDia) {
					avionetaImage.setColor(colorGeneralNoche);
				}else{
					avionetaImage.setColor(1*mRnd.nextFloat(), 1*mRnd.nextFloat(), 1*mRnd.nextFloat(), 1);
				}
				avionetaImage.setZIndex(zIndex);
			} else if (avionetaX < -201 * screenRatio  && avionetaImage.getX() < -201 * screenRatio ) {
				int zIndex = avionetaImage.getZIndex();
				signoVelocidadAvioneta *= -1;
				avionetaImage.remove();
				avionetaImage = new Image(avionetaTexture[0]);
				avionetaImage.setScale(screenRatio);
				avionetaX = -200 * screenRatio;
				avionetaImage.setX(-200 * screenRatio);
				avionetaImage.setY(1100 * screenRatio);
				stage.addActor(avionetaImage);
				if (!modoDia) {
					avionetaImage.setColor(colorGeneralNoche);
				}else{
					avionetaImage.setColor(1*mRnd.nextFloat(), 1*mRnd.nextFloat(), 1*mRnd.nextFloat(), 1);
				}
				avionetaImage.setZIndex(zIndex);
			}

			// POSICION MUJERCARRITO
			if(modoDia){
				// Maps direction to image: sign -1 gives index 1 and +1 gives index 0. Only the
				// image for the current direction is visible, and the walk only advances in day
				// mode.
				int indiceMC = (1 - mujerCarritoSignoVelocidad) / 2;
				mujerCarritoX += (mujerCarritoSignoVelocidad * vMujerCarrito * screenRatio * delta);
				mujerCarritoImage[indiceMC].setX(mujerCarritoImage[indiceMC].getX() + (mujerCarritoSignoVelocidad * vMujerCarrito * screenRatio * delta));
				if (mujerCarritoX > 1500 * screenRatio) {
					mujerCarritoImage[indiceMC].setVisible(false);
					mujerCarritoSignoVelocidad *= -1;
					indiceMC = (1 - mujerCarritoSignoVelocidad) / 2;
					mujerCarritoX = 1500 * screenRatio;
					mujerCarritoImage[indiceMC].setX(mujerCarritoX);
					mujerCarritoImage[indiceMC].setVisible(true);
				} else if (mujerCarritoX < 0 * screenRatio && mujerCarritoImage[indiceMC].getX() < 0 * screenRatio) {
					mujerCarritoImage[indiceMC].setVisible(false);
					mujerCarritoSignoVelocidad *= -1;
					indiceMC = (1 - mujerCarritoSignoVelocidad) / 2;
					mujerCarritoX = 0 * screenRatio;
					mujerCarritoImage[indiceMC].setX(mujerCarritoX);
					mujerCarritoImage[indiceMC].setVisible(true);
				}
			}
			// MAR
			seaSlotAcu += delta;
			if (seaSlotAcu >= seaSlot) {
				seaSlotAcu -= seaSlot;
				marImage[0][seaIndex].setVisible(false);
				marImage[1][seaIndex].setVisible(false);
				seaIndex = (seaIndex + 1) % 9;
				marImage[0][seaIndex].setVisible(true);
				marImage[1][seaIndex].setVisible(true);
			}

			//FUEGO
			if(!modoDia){
				if(fuegoON){
					fuegoSlotAcu+= delta;
					if (fuegoSlotAcu >= seaSlot) {
						fuegoSlotAcu -= fuegoSlot;
						fuegoImage[fuegoIndex].setVisible(false);
						// The fire steps 1 or 2 of its 6 frames at random. The glow alpha flickers
						// in 0.05..0.10.
						if(mRnd.nextBoolean()){
							fuegoIndex = (fuegoIndex + 1) % 6;
						}else{
							fuegoIndex = (fuegoIndex + 2) % 6;
						}
						fuegoImage[fuegoIndex].setVisible(true);
						gradienteFuegoImage.setColor(0xf8/255f,0xde/255f,0x1f/255f,0.05f+0.05f*mRnd.nextFloat());
					}
				}
			}

			//CARTELES
			cartelAcu += delta;
			// Sign cycle: image 0 for 3 s, image 1 for 0.3 s, image 2 for 3 s, image 1 for 0.3 s,
			// then back to image 0. Image 1 is the transition both ways.
			switch (cartelEstado) {
				case 0:
					if (cartelAcu > 3) {
						cartelEstado = 1;
						cartelAcu = 0;
						cartelImage[0].setVisible(false);
						cartelImage[1].setVisible(true);
					}
					break;
				case 1:
					if (cartelAcu > 0.3f) {
						cartelEstado = 2;
						cartelAcu = 0;
						cartelImage[1].setVisible(false);
						cartelImage[2].setVisible(true);
					}
					break;
				case 2:
					if (cartelAcu > 3) {
						cartelEstado = 3;
						cartelAcu = 0;
						cartelImage[2].setVisible(false);
						cartelImage[1].setVisible(true);
					}
					break;
				case 3:
					if (cartelAcu > 0.3f) {
						cartelEstado = 0;
						cartelAcu = 0;
						cartelImage[1].setVisible(false);
						cartelImage[0].setVisible(true);
					}
					break;
				default:
					break;
			}
			//POLICÍA
			if (policiaEstado == 1) {
				policiaAcu += delta;
				if (policiaAcu > 1) {
					policiaAcu = 0;
					policiaEstado = 0;
					policiaImage[1].setVisible(false);
					policiaImage[0].setVisible(true);
				}
			}

			// BARCOS
			int i;
			// A boat respawns only once both its tracked x and its image X leave [-206,
			// 1486]·ratio. Direction 0 starts at -206 moving right; direction 1 starts at 1280
			// moving left. Speed is 10..19 units/s.
			for (i = 0; i < 4; i++) {

				if (((barcos[i].x < -206 * screenRatio) || (barcos[i].x > 1486 * screenRatio)) && ((barcos[i].image == null) || (barcos[i].image.getX() > 1486 * screenRatio)
						|| (barcos[i].image.getX() < -206 * screenRatio))) {
					barcos[i].image.remove();
					int sentido = mRnd.nextInt(2);
					// Boat types are taken in rotation, not at random. The first respawn uses
					// (3+1) % tiposBarco.length.
					indiceBarco = (indiceBarco + 1) % (tiposBarco).length;
					barcos[i].speed = (10 + mRnd.nextInt(10)) * screenRatio * ((sentido * -2) + 1);
					barcos[i].image = new Image(barcoTexture[indiceBarco][sentido]);
					barcos[i].image.setScale(screenRatio*barcos[i].scale);
					barcos[i].x = (-206 + (sentido * 1486)) * screenRatio;
					barcos[i].image.setX(barcos[i].x);
					barcos[i].image.setY((barcos[i].posY - tiposBarco[indiceBarco]) * screenRatio);
					barcos[i].tipo=indiceBarco;
					stage.addActor(barcos[i].image);
					if (!modoDia) {
						barcos[i].image.setColor(colorBarcosNoche);
					}
					// Boat 0 gets the highest z-index of the four (LAYER_MAR + 4).
					barcos[i].image.setZIndex(LAYER_MAR + 4 - i);
					scrollGyroYDemand=true;
				} else {
					barcos[i].x += (barcos[i].speed * delta);
					barcos[i].image.setX(barcos[i].image.getX() + (barcos[i].speed * delta));

				}
			}

			// Birds update only by day, when the setting is above 0 and it is not raining.
			if(modoDia){
				if(numeroPajarosSETTINGS>0){
					if(metereologia!=1){
							actualizaPajaros(delta);
					}
				}

			}

			if(fuenteON){
				fuenteSlotAcu+= delta;
				if (fuenteSlotAcu >= fuenteSlot) {
					fuenteSlotAcu -= fuenteSlot;
					fuenteChorroImage[fuenteIndex].setVisible(false);
					fuenteIndex = (fuenteIndex + 1) % 4;
					fuenteChorroImage[fuenteIndex].setVisible(true);
				}
			}

			float vCarretera=100;
			// COCHES
			int j;
			// Lane 0 moves right from -600; lane 1 moves left from 2000 (-600+2600). Speed is
			// 100..199 units/s, and respawn waits until both the lane x and the lead car leave
			// [-600, 2600]·ratio.
			for (i = 0; i < 2; i++) {
				if (((carretera[i].x < -600 * screenRatio) || (carretera[i].x > 2600 * screenRatio)) && ((cocheImage[i][0] == null) || (cocheImage[i][0].getX() > 2600 * screenRatio) || (cocheImage[i][0].getX() < -600 * screenRatio))) {
					for (j = 0; j < carretera[i].numCoches; j++) {
						cocheImage[i][j].remove();
					}

					if(cocheLuzImage[i]!=null){
						cocheLuzImage[i].remove();
					}

					carretera[i].noche = !modoDia;
					if(modoDia){
						// By day a lane holds 1..3 cars; at night exactly 1, so one headlight per
						// lane is enough.
						carretera[i].numCoches = mRnd.nextInt(3) + 1;
					}else{
						carretera[i].numCoches =1;
					}

					carretera[i].speed = (vCarretera + mRnd.nextInt((int)vCarretera)) * screenRatio * (1 - (i * 2));
					carretera[i].x = (-600 + (i * 2600)) * screenRatio;
					for (j = 0; j < carretera[i].numCoches; j++) {
						carretera[i].tipoCoche[j] = mRnd.nextInt(tiposCoche.length);
						cocheImage[i][j] = new Image(cocheTexture[carretera[i].tipoCoche[j]][i]);
						cocheImage[i][j].setScale(screenRatio);
						// Gaps start at 10..40 units. Following cars go behind the leader: in lane
						// 0 to the left by their own width plus the gap, in lane 1 to the right by
						// the previous car's width plus the gap.
						carretera[i].distancia[j] = (10 + mRnd.nextInt(31)) * screenRatio;
						if (j == 0) {
							cocheImage[i][j].setX(carretera[i].x);
						} else {
							if (i == 0) {
								cocheImage[i][j].setX(cocheImage[i][j - 1].getX() - tiposCoche[carretera[i].tipoCoche[j]] - carretera[i].distancia[j]);
							}else{
								cocheImage[i][j].setX(cocheImage[i][j - 1].getX() + tiposCoche[carretera[i].tipoCoche[j-1]] + carretera[i].distancia[j]);
							}
						}
						cocheImage[i][j].setY((265 + 43 * i + mRnd.nextInt(4)) * screenRatio);
						stage.addActor(cocheImage[i][j]);
						if (!modoDia) {
							cocheImage[i][j].setColor(colorGeneralNoche);
							cocheLuzImage[i]=new Image(cocheLuzTexture[i]);
							cocheLuzImage[i].setScale(2 * screenRatio);

							// The headlight is drawn at scale 2, so 92·2 units is its width. It
							// sits past the car's front: the car's right end in lane 0, 184·ratio
							// to the left in lane 1.
							cocheLuzImage[i].setX(cocheImage[i][j].getX()-i*92*2*screenRatio+(1-i)*(tiposCoche[carretera[i].tipoCoche[j]]));
							cocheLuzImage[i].setY(cocheImage[i][j].getY()-10 * screenRatio);
							cocheLuzImage[i].setName("luz_ENCENDIDA");
							cocheLuzImage[i].setColor(1,1,1,0.3f);
							stage.addActor(cocheLuzImage[i]);
							cocheLuzImage[i].setZIndex(LAYER_CARRETERA+1+(1-i)*3+j);
						}else{
							float claroOscuro=0.2f*mRnd.nextFloat();
							cocheImage[i][j].setColor(1-claroOscuro,1-claroOscuro,1-claroOscuro, 1);
						}
						// Lane 0 cars (index 4..6 above LAYER_CARRETERA) stack above lane 1 cars
						// (1..3).
						cocheImage[i][j].setZIndex(LAYER_CARRETERA+1+(1-i)*3+j);


					}
					scrollGyroYDemand=true;
				}
				else
				{
					carretera[i].x += (carretera[i].speed * delta);
					for (j = 0; j < carretera[i].numCoches; j++) {
						if (j != 0) {
							float oldDistance = carretera[i].distancia[j];
							// Each follower's gap drifts by ±speed·delta/6 per frame, clamped to
							// 0..40. The car moves with the lane plus the change in its gap.
							carretera[i].distancia[j] += carretera[i].speed * delta * (1 - (mRnd.nextInt(2) * 2)) / 6;
							if (carretera[i].distancia[j] > 40) {
								carretera[i].distancia[j] = 40;
							} else if (carretera[i].distancia[j] < 0) {
								carretera[i].distancia[j] = 0;
							}
							cocheImage[i][j].setX(cocheImage[i][j].getX() + (carretera[i].speed * delta) + carretera[i].distancia[j] - oldDistance);
						} else {
							cocheImage[i][j].setX(cocheImage[i][j].getX() + (carretera[i].speed * delta));
							if(!modoDia){
								if(cocheLuzImage[i]!=null){
									cocheLuzImage[i].setX(cocheLuzImage[i].getX() + (carretera[i].speed * delta));
								}
							}
						}
					}
				}
			}

			// TRENES
			float vTrenes=200;
			// Train 0 enters from just left of 0 moving right; train 1 enters at 2200 moving left.
			// Respawn waits until both x and engine image leave [-2000, 4200]·ratio.
			for (int sentido = 0; sentido < 2; sentido++) {
				if (((trenes[sentido].x > 4200 * screenRatio) || (trenes[sentido].x < -2000 * screenRatio)) && ((maquinaImage[sentido] == null) || (maquinaImage[sentido].getX() > 4200 * screenRatio) || (maquinaImage[sentido].getX() < -2000 * screenRatio))) {
					if (maquinaImage[sentido] != null) {
						maquinaImage[sentido].remove();
					}
					trenes[sentido].tipoMaquina = mRnd.nextInt(maquinaTexture.length);
					maquinaImage[sentido] = new Image(maquinaTexture[sentido][trenes[sentido].tipoMaquina]);
					maquinaImage[sentido].setScale(screenRatio);
					stage.addActor(maquinaImage[sentido]);
					if (!modoDia) {
						maquinaImage[sentido].setColor(colorGeneralNoche);
					}
					if (sentido == 0) {
						trenes[sentido].x = -tiposMaquina[trenes[sentido].tipoMaquina].w;
						maquinaImage[sentido].setX(trenes[sentido].x);
					} else {
						trenes[sentido].x = 2200 * screenRatio;
						maquinaImage[sentido].setX(trenes[sentido].x);
					}
					maquinaImage[sentido].setY((190 + 36 * (1 - sentido)) * screenRatio);
					humoImage[sentido].setY(maquinaImage[sentido].getY() + tiposMaquina[trenes[sentido].tipoMaquina].h);


					boolean pasageros = false;
					if (modoDia) {
						if (mRnd.nextInt(3)==2) pasageros = true;
					}

					// Old wagons must be removed using the previous numVagones before it is
					// replaced below.
					for (i = 0; i < trenes[sentido].numVagones; i++) {
						if (vagonImage[sentido][i] != null) {
							vagonImage[sentido][i].remove();
						}
					}
					// Passenger trains occur only by day, with 1-in-3 odds, and have 1..2 wagons
					// of the last texture. Other trains draw 1..4 wagons from the remaining
					// textures.
					if (pasageros){
						trenes[sentido].numVagones=mRnd.nextInt(2)+1;
					}else{
						trenes[sentido].numVagones=mRnd.nextInt(4)+1;
					}

					for (i = 0; i < trenes[sentido].numVagones; i++) {
						if(pasageros){
							trenes[sentido].tipoVagon[i]=vagonTexture[sentido].length-1;
						}else{
							trenes[sentido].tipoVagon[i] = mRnd.nextInt(vagonTexture[sentido].length-1);
						}
						vagonImage[sentido][i] = new Image(vagonTexture[sentido][trenes[sentido].tipoVagon[i]]);
						vagonImage[sentido][i].setScale(screenRatio);
						if (sentido == 0) {
							if (i != 0) {
								vagonImage[sentido][i].setX(vagonImage[sentido][i - 1].getX() - tiposVagon[trenes[sentido].tipoVagon[i]].w);
							} else {
								vagonImage[sentido][i].setX(maquinaImage[sentido].getX() - tiposVagon[trenes[sentido].tipoVagon[i]].w);
							}
							// Train 0's wagons are pushed to the back. Train 1's engine, wagons
							// and smoke are then brought to the front, so train 1 stays drawn over
							// train 0.
							vagonImage[sentido][i].toBack();
						} else {
							if (i != 0) {
								vagonImage[sentido][i].setX(vagonImage[sentido][i - 1].getX() + tiposVagon[trenes[sentido].tipoVagon[i - 1]].w);
							} else {
								vagonImage[sentido][i].setX(maquinaImage[sentido].getX() + tiposMaquina[trenes[sentido].tipoMaquina].w);
							}
						}
						vagonImage[sentido][i].setY((190 + 36 * (1 - sentido)) * screenRatio);
						stage.addActor(vagonImage[sentido][i]);
						if (!modoDia) {
							vagonImage[sentido][i].setColor(colorGeneralNoche);
						}
					}

					if (sentido == 0) {
						if (maquinaImage[1] != null) {
							maquinaImage[1].toFront();
						}
						for (i = 0; i < trenes[1].numVagones; i++) {
							if (vagonImage[1][i] != null) vagonImage[1][i].toFront();
						}
						humoImage[1].toFront();
					}
					// Train speed is 200..300 units/s. Unlike boats and cars, it is scaled by
					// screenRatio when applied, not here.
					trenes[sentido].speed = vTrenes + (mRnd.nextFloat() * 100);
					if (sentido == 1) {
						trenes[sentido].speed *= -1;
					}
					scrollGyroYDemand=true;
				} else {
					trenes[sentido].x += (trenes[sentido].speed * delta) * screenRatio;
					maquinaImage[sentido].setX(maquinaImage[sentido].getX() + (trenes[sentido].speed * delta) * screenRatio);
					for (i = 0; i < trenes[sentido].numVagones; i++) {
						vagonImage[sentido][i].setX(vagonImage[sentido][i].getX() + (trenes[sentido].speed * delta) * screenRatio);
					}
					acuHumo[sentido] += delta;
					// The smoke index random-walks and, once it reaches 2, stays in 2..5, giving a
					// scale of 1.4..2.0.
					if (acuHumo[sentido] > humoSlot) {
						acuHumo[sentido] -= humoSlot;
						if (mRnd.nextInt(50) < 25) {
							if (indiceHumo[sentido] < 5) {
								indiceHumo[sentido]++;
							} else {
								indiceHumo[sentido]--;
							}
						} else {
							if (indiceHumo[sentido] > 2) {
								indiceHumo[sentido]--;
							} else {
								indiceHumo[sentido]++;
							}
						}
					}
					humoImage[sentido].setScale(1 + 0.2f * indiceHumo[sentido]);
					humoImage[sentido].setY(maquinaImage[sentido].getY() + tiposMaquina[trenes[sentido].tipoMaquina].h);
					if (sentido == 0) {
						// The offset grows with the smoke scale, so the enlarged puff stays
						// anchored near the front of the engine.
						humoImage[sentido].setX(maquinaImage[sentido].getX() + tiposMaquina[trenes[sentido].tipoMaquina].w - 39 * (1 + 0.2f * indiceHumo[sentido] ) -  78 * screenRatio);
					} else {
						humoImage[sentido].setX(maquinaImage[sentido].getX() + 78 * screenRatio);
					}
				}
			}

			// All positions are updated before acting and drawing. Rain and fireworks are drawn
			// afterwards, on top of the stage.
			stage.act( delta );
			stage.draw();

			//RAYOS
			if(metereologia==1){
				rayoAcu+=delta;
				if(rayoON){
					if(rayoAcu>0.3f){
						rayoAcu=0;
						rayoON=false;
						rayoNext=mRnd.nextInt(5)+2;
						rayoImage[rayoIndex].setVisible(false);
						if(soundSETTINGS){
							rayoAfterSound.play();
						}
					}
				}else{

					if(rayoAcu>rayoNext){
						rayoON=true;
						rayoIndex=mRnd.nextInt(rayoImage.length);
						rayoImage[rayoIndex].setX(mRnd.nextFloat()*(Gdx.graphics.getWidth() - 200*screenRatio));
						rayoImage[rayoIndex].setVisible(true);
						rayoAcu=0;
						if(soundSETTINGS){
							rayoBeforeSound.play();
						}
					}
				}

				// Blending is needed for the translucent overlay and rain, then disabled so later
				// drawing is unaffected.
				Gdx.gl20.glEnable(GL20.GL_BLEND);
				Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				// The 30% dark overlay covers the visible screen, using the camera's bottom edge.
				// It is skipped during a flash.
				if(!rayoON){
					shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
					shapeRenderer.begin(ShapeType.FilledRectangle);
					shapeRenderer.setColor(0,0,0,0.3f);
					shapeRenderer.filledRect(0, (1280 * screenRatio - Gdx.graphics.getHeight()) * mOffsetY, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					shapeRenderer.end();
				}
				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(1, 1, 1, 0.5f);
				// 300·ratio rain streaks are re-randomized every frame, slanted by the wind
				// direction.
				for(int lluvia=0;lluvia<(int)(300*screenRatio);lluvia++){
					float rainPosX=mRnd.nextFloat()*Gdx.graphics.getWidth();
					float rainPosY=mRnd.nextFloat()*Gdx.graphics.getHeight()+(1280 * screenRatio - Gdx.graphics.getHeight()) * mOffsetY;
					if(windDirection>0){
						shapeRenderer.line(rainPosX, rainPosY, rainPosX-5*screenRatio, 10*screenRatio+rainPosY);
					}else{
						shapeRenderer.line(rainPosX, rainPosY, 5*screenRatio+rainPosX, 10*screenRatio+rainPosY);
					}
				}
				shapeRenderer.end();
				Gdx.gl20.glDisable(GL20.GL_BLEND);
			}

			//FUEGOS
			if(!modoDia){
				if(fuegosArtificiales){
					// A new rocket launches only while ncoh >= ncohInvisible, after a random delay
					// of 0..8 s.
					if(ncoh>=ncohInvisible){
						fuegosArtificialesDelayAcu+=delta;
						if(fuegosArtificialesDelayAcu>fuegosArtificialesDelay){
							fuegosArtificialesDelayAcu=0;
							fuegosArtificialesDelay=mRnd.nextFloat()*8;
							inicializarCohete();
						}
					}
				}
				// Runs every night frame, whether or not fuegosArtificiales is set.
				pintaFuegos(delta);
			}


		}catch(Exception e){
			e.printStackTrace();
		}

	}
}
