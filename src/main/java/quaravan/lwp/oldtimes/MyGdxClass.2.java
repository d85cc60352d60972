package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Owns the whole layered scene: every texture, image and sound is created in create(). Actors are
 * drawn in the order they are added to the stage, so each block below sits on top of the blocks
 * before it.
 */
public class MyGdxClass implements ApplicationListener{

	/**
	 * Horizontal scroll offset handed to scrollImages at the end of create; 0.5 by default. Being
	 * static, one value is shared by every instance of this class.
	 */
	public static float	mOffsetX=0.5f;
	
	private	Gyro			gyro;

	protected Stage stage;	

	/**
	 * The LAYER_* fields hold z-indices taken at the moment they are recorded, which are positions
	 * in the stage's child list. Adding or moving actors below one of these positions later makes
	 * the stored number stale.
	 */
	private int LAYER_CARRETERA;
	private int LAYER_MAR;
	private int LAYER_VIA;

	private Barco[] barcos;
	private Carretera[] carretera;
	private OldStateBird[] oldStateBird;
	private Tren[] trenes;

	//arrays de alturas que debe tener cada barco
	private Float[]	tiposBarco;
	/**
	 * Width of each car type, already multiplied by screenRatio; indexed by the same type number
	 * as the rows of cocheTexture.
	 */
	private float[] tiposCoche;
	/**
	 * Width and height of each locomotive type, scaled; the index matches the second index of
	 * maquinaTexture.
	 */
	private TipoElemento[] tiposMaquina;
	/**
	 * Width and height of each wagon type, scaled; the index matches the second index of
	 * vagonTexture.
	 */
	private TipoElemento[] tiposVagon;
	
	private float	mujerCarritoX;
	
	/**
	 * One entry per travel direction, matching humoImage.
	 */
	private int[] indiceHumo;
	private float[] acuHumo;
	
	private ShapeRenderer shapeRenderer;

	private float screenRatio;

	private Texture gradienteCircularTexture;
	private Image gradienteLunaImage;
	private Image gradienteFuegoImage;
	private Image gradienteFuegosArtificioImage;
	private Texture lunaTexture;
	private Image lunaImage;
	private Texture[] rayoTexture;
	private Image[] rayoImage;
	private Texture nubesBajasTexture;
	private Image nubesBajasImage;
	private Image nubesBajasImage2;
	private Texture nubesMediasTexture;
	private Image nubesMediasImage;
	private Image nubesMediasImage2;
	private Texture nubesAltasTexture;
	private Image nubesAltasImage;
	private Image nubesAltasImage2;
	private Texture[] avionetaTexture;
	private Image avionetaImage;
	private Texture marUpTexture;
	private Image[] marUpImage;
	private Texture[] marTexture;
	private Image[][] marImage;
	private Texture reflejoLunaTexture;
	private Image reflejoLunaImage;
	private Texture[][] barcoTexture;
	private Texture sueloPlazaTexture;
	private Image[] sueloPlazaImage;
	private Texture[] mujerCarritoTexture;
	private Image[] mujerCarritoImage;
	private Texture casasTrasIzqTexture;
	private Image casasTrasIzqImage;
	private Texture casasTrasDerTexture;
	private Image casasTrasDerImage;
	private Texture[][] pajaroTexture;
	private Image[][][] pajaroImage;
	private Texture[] fuegoTexture;
	private Image[] fuegoImage;
	private Texture castilloTexture;
	private Image castilloImage;
	private Texture castilloVentanaTexture;
	private Image[] castilloVentanaImage;
	private Texture iglesiaTexture;
	private Image iglesiaImage;
	private Texture arbolAmarilloTexture;
	private Image[] arbolAmarilloImage;
	private Texture carreteraTexture;
	private Image[] carreteraImage;
	private Texture[] barandillaTexture;
	private Image[][] barandillaImage;
	private Texture casasDelIzqTexture;
	private Image casasDelIzqImage;
	private Texture casasDelIzqVentanaTexture;
	private Image[] casasDelIzqVentanaImage;
	private Texture casasDelIzqCenTexture;
	private Image casasDelIzqCenImage;
	private Texture casasDelIzqCenVentanaTexture;
	private Image[] casasDelIzqCenVentanaImage;
	private Texture casasDelCenTexture;
	private Image casasDelCenImage;
	private Texture casasDelCenVentanaTexture;
	private Image[] casasDelCenVentanaImage;
	private Texture casasDelDerTexture;
	private Image casasDelDerImage;
	private Texture casasDelDerVentanaTexture;
	private Image[] casasDelDerVentanaImage;
	private Texture casasDelDerVentana2Texture;
	private Image[] casasDelDerVentana2Image;
	private Texture cespedCenTexture;
	private Image cespedCenImage;
	private Texture cespedIzqTexture;
	private Image cespedIzqImage;
	private Texture cespedDerTexture;
	private Image cespedDerImage;
	private Texture arbolVerdeGrandeTexture;
	private Image[] arbolVerdeGrandeImage;
	private Texture[] cartelTexture;
	private Image[] cartelImage;
	private Texture[] policiaTexture;
	private Image[] policiaImage;
	private Texture cochePoliciaTexture;
	private Image[] cochePoliciaImage;
	private Texture floresAmarillasTexture;
	private Image[] floresAmarillasImage;
	private Texture fuentePeanaTexture;
	private Image fuentePeanaImage;
	private Texture fuenteAguaTexture;
	private Image fuenteAguaImage;
	private Texture[] fuenteChorroTexture;
	private Image[] fuenteChorroImage;
	private Texture[] cocheLuzTexture;
	private Image[] cocheLuzImage;
	private Texture[][] cocheTexture;
	private Image[][] cocheImage;
	private Texture setoFloresTexture;
	private Image[] setoFloresImage;
	private Texture[][] maquinaTexture;
	private Image[] maquinaImage;
	private Texture[] humoTexture;
	private Image[] humoImage;
	private Texture puenteTexture;
	private Image[] puenteImage;

	public Sound rayoBeforeSound;
	public Sound rayoAfterSound;
	public Sound cocheSound;
	public Sound trenSound;
	public Sound explosionSound;
	public Sound gaviotaSound;
	public Sound policiaSound;
	
	
	/**
	 * loaded becomes true only when every texture, image and sound below was created without
	 * throwing. On any exception it stays false, the fields assigned before the failure keep their
	 * objects, and the later ones stay null.
	 */
	@Override
	public void create() {
	    // Cleared first, so a create that fails part way never leaves a true value from an earlier
	    // run.
	    loaded = false;
		try
        {

			//inicializa el estado del giroscopio
			//-------------------------------------------------
			gyro = new Gyro();

			gyro.x = new Value();
			gyro.y = new Value();
			
			// The starting pitch (y) and roll (x) are used as the first "last" readings, so later
			// readings are measured against the device's orientation at creation.
			gyro.y.last = Gdx.app.getInput().getPitch();
			gyro.x.last = Gdx.app.getInput().getRoll();

			//inicializa el InputProcessor
			//-------------------------------------------------
			Gdx.input.setInputProcessor(new GestureDetector(new MyGestureListener()));


			//escala respecto a una resolucion base de 1280 pixeles en el lado mayor
			//-------------------------------------------------
	    	if (Gdx.graphics.getWidth()<=Gdx.graphics.getHeight()) {
	    		// Scene coordinates are written for 1280 units on the longer screen side and
	    		// multiplied by this ratio. For example, 1920x1080 and 1080x1920 both give 1.5,
	    		// and 1280x720 gives 1.0. So the scene's 1280 units are never narrower than the
	    		// screen.
	    		screenRatio=Gdx.graphics.getHeight()/1280.0f;
	    	}
	    	else {
	    		screenRatio=Gdx.graphics.getWidth()/1280.0f;
	    	}

				
	    	//inicializo el shapeRenderer
    		shapeRenderer=new ShapeRenderer();
    	
	

	        // Everything below is added to this stage in draw order. Reordering the blocks changes
	        // what is drawn on top.
	        stage = new Stage(0, 0, true);
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								LUNA
	        //----------------------------------------------------------------------------------------------------------------------------------
	        gradienteCircularTexture = new  Texture("gradientecircular.png");
	        // This one texture is shared by the moon glow, the fire glow and the fireworks glow
	        // images.
	        gradienteCircularTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        
	        // setWidth/setHeight change the actor's reported size, while images sized with
	        // setScale keep the texture's pixel size in getWidth. Code reading getWidth sees
	        // different values for the two kinds.
	        gradienteLunaImage= new Image(gradienteCircularTexture);
	        gradienteLunaImage.setWidth(420*screenRatio);
	        gradienteLunaImage.setHeight(420*screenRatio);
	        gradienteLunaImage.setX(Gdx.graphics.getWidth()/2.0f - (280) *screenRatio);
	        gradienteLunaImage.setY((170+720)*screenRatio);
	        stage.addActor(gradienteLunaImage);
	        gradienteLunaImage.setName("gradienteCircular");
	        gradienteLunaImage.setVisible(false);
	        
	        //luna

	        lunaTexture= new  Texture("luna.png");
	        lunaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        
	        lunaImage= new Image(lunaTexture);
	        lunaImage.setScale(screenRatio);
	        lunaImage.setX(Gdx.graphics.getWidth()/2.0f - (140) *screenRatio);
	        lunaImage.setY((310+720)*screenRatio);
	        stage.addActor(lunaImage);
	        lunaImage.setName("luna");
	        lunaImage.setVisible(false);

	        
	        //rayos
	        rayoTexture = new Texture[3];
	        // Three flash images from rayo0..rayo2.jpg, all hidden and stacked at the same height.
	        rayoImage = new Image[rayoTexture.length];
	        
	        for (int i=0;i<rayoImage.length;i++) {
		        rayoTexture[i]= new  Texture("rayo"+i+".jpg");
		        rayoTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		        
		        rayoImage[i]= new Image(rayoTexture[i]);
		        rayoImage[i].setScale(screenRatio);
		        rayoImage[i].setY(980*screenRatio);
		        stage.addActor(rayoImage[i]);
		        rayoImage[i].setName("rayo");
		        rayoImage[i].setVisible(false);
	        }
	        
	        
	        nubesBajasTexture = new  Texture("nubesbajas2.png");
	        nubesBajasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        nubesBajasImage= new Image(nubesBajasTexture);
	        nubesBajasImage.setWidth(1280*screenRatio);
	        nubesBajasImage.setHeight(93*screenRatio);
	        nubesBajasImage.setX(0*screenRatio);
	        nubesBajasImage.setY((238+740)*screenRatio);

	        nubesBajasImage2= new Image(nubesBajasTexture);
	        nubesBajasImage2.setWidth(1280*screenRatio);
	        nubesBajasImage2.setHeight(93*screenRatio);
	        // The second copy starts one scaled base width (1280) to the left of the first, so the
	        // pair spans two widths of sky.
	        nubesBajasImage2.setX(-1280*screenRatio);
	        nubesBajasImage2.setY((238+740)*screenRatio);
	        stage.addActor(nubesBajasImage);
	        stage.addActor(nubesBajasImage2);
	        // Several actors share this name, so it tags a group rather than one actor.
	        nubesBajasImage.setName("nubes");
	        nubesBajasImage2.setName("nubes");

	        //esto es para cambiar al modo de noche/dia (se comprueba cada 2 segundos)
	        nubesBajasImage.addAction(Actions.forever(
	        		Actions.sequence(
	        			Actions.delay(2.0f),
    					Actions.run(new Runnable(){
    						// Runs inside the stage's action update, so the check only happens
    						// while the stage is being acted on.
    						public void run(){
    							// actualizaEscenario receives the new value while modoDia still
    							// holds the old one. modoDia is updated only after the scene has
    							// been changed.
    							boolean newModoDia = getModoDia();
    							// The scene is rebuilt only when the mode actually flips, not on
    							// every two-second tick.
    							if (newModoDia != modoDia) {
    								actualizaEscenario(newModoDia);
    								modoDia = newModoDia;
    							}
    						}
    					})
    				)
        		)
	        );
	        
	        nubesMediasTexture = new  Texture("nubesmedias2.png");
	        nubesMediasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        

	        
	        nubesMediasImage= new Image(nubesMediasTexture);
	        nubesMediasImage.setWidth(1217*screenRatio);
	        nubesMediasImage.setHeight(180*screenRatio);
	        nubesMediasImage.setX(0*screenRatio);
	        nubesMediasImage.setY(1021*screenRatio);

	        nubesMediasImage2= new Image(nubesMediasTexture);
	        nubesMediasImage2.setWidth(1217*screenRatio);
	        nubesMediasImage2.setHeight(180*screenRatio);
	        nubesMediasImage2.setX(-1280*screenRatio);
	        nubesMediasImage2.setY(1021*screenRatio);
	        stage.addActor(nubesMediasImage);
	        stage.addActor(nubesMediasImage2);
	        nubesMediasImage.setName("nubes");
	        nubesMediasImage2.setName("nubes");


	        //avioneta
	        avionetaTexture = new Texture[2];
			// Plane frames avioneta0 and avioneta1; the image starts on frame 0.
			for (int i = 0; i < avionetaTexture.length; i++) {
		        avionetaTexture[i]= new  Texture("avioneta"+i+".png");
		        avionetaTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
	        avionetaImage= new Image(avionetaTexture[0]);
	        avionetaImage.setScale(screenRatio);
	        avionetaX = 50*screenRatio;
	        avionetaImage.setX(50*screenRatio);
	        avionetaImage.setY(1100*screenRatio);
	        stage.addActor(avionetaImage);


	        //nubesaltas
	        
	        nubesAltasTexture = new  Texture("nubesaltas4.png");
	        nubesAltasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        nubesAltasImage= new Image(nubesAltasTexture);
	        nubesAltasImage.setWidth(858*screenRatio);
	        nubesAltasImage.setHeight(154*screenRatio);
	        nubesAltasImage.setX(0*screenRatio);
	        nubesAltasImage.setY(1126*screenRatio);

	        nubesAltasImage2= new Image(nubesAltasTexture);
	        nubesAltasImage2.setWidth(858*screenRatio);
	        nubesAltasImage2.setHeight(154*screenRatio);
	        nubesAltasImage2.setX(-1280*screenRatio);
	        nubesAltasImage2.setY(1126*screenRatio);
	        stage.addActor(nubesAltasImage);
	        stage.addActor(nubesAltasImage2);
	        nubesAltasImage.setName("nubes");
	        nubesAltasImage2.setName("nubes");
	         
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								MAR
	        //----------------------------------------------------------------------------------------------------------------------------------

	        marUpTexture= new  Texture("marup2.jpg");
	        marUpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        marTexture = new Texture[9];
	        for (int i=0;i<marTexture.length;i++) {
	        	// The names come out as mar01..mar09. A tenth frame would be named "mar010", not
	        	// "mar10".
	        	marTexture[i]= new  Texture("mar0"+(i+1)+".jpg");
	        	marTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        	
	        }

	        //mar up
	        marUpImage= new Image[2];
	        // Two columns of sea, each holding all nine frames stacked at the same spot.
	        marImage = new Image[2][marTexture.length];
	        
	        for (int j=0;j<2;j++) {
	        	marUpImage[j]= new Image(marUpTexture);
	        	marUpImage[j].setScale(screenRatio);
	        	// The second column starts 773 base units to the right of the first.
	        	marUpImage[j].setX((0+773*j)*screenRatio);
	        	marUpImage[j].setY(907*screenRatio);
	        	stage.addActor(	marUpImage[j]);
	        	marUpImage[j].setName("mar");

	        	for (int i=0;i<marImage[j].length;i++) {
	        		marImage[j][i]= new Image(marTexture[i]);
	        		marImage[j][i].setScale(screenRatio);
	        		marImage[j][i].setX((0+773*j)*screenRatio);
	        		marImage[j][i].setY(730*screenRatio);
	        		// Only frame 0 starts visible in each column; the other frames wait hidden at
	        		// the same position.
	        		if (i!=0) marImage[j][i].setVisible(false);
	        		stage.addActor(	marImage[j][i]);
	        		marImage[j][i].setName("mar");
	        	}
	        }
	        
	        //reflejo luna
	        
	        reflejoLunaTexture= new  Texture("reflejoluna2.png");
	        reflejoLunaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        reflejoLunaImage= new Image(reflejoLunaTexture);
	        reflejoLunaImage.setScale(screenRatio);
	        reflejoLunaImage.setX(Gdx.graphics.getWidth()/2.0f - (160) *screenRatio);
	        reflejoLunaImage.setY(730*screenRatio);
	        stage.addActor(reflejoLunaImage);
	        reflejoLunaImage.setName("reflejoluna");
	        reflejoLunaImage.setVisible(false);
			// Reading the z-index right after addActor gives the moon reflection's slot, which is
			// the top of the sea block at this point.
			LAYER_MAR =	reflejoLunaImage.getZIndex();	//me guardo desde donde tira las olas

	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								BARCOS
	        //----------------------------------------------------------------------------------------------------------------------------------

	        barcoTexture = new Texture[5][2];
	        barcos= new Barco[4];	
	        // Boxed Float values; reading an unset entry would fail on unboxing. All five are set
	        // here.
	        tiposBarco = new Float[5];
	        
	        tiposBarco[0] = (float) 9;
	        tiposBarco[1] = (float) 14;
	        tiposBarco[2] = (float) 15;
	        tiposBarco[3] = (float) 26;
	        tiposBarco[4] = (float) 9;

	        
	        // Row i is boat type i+1. Column 0 is the "der" image and column 1 the "izq" image.
	        for (int i=0;i<5;i++) {
	        	for (int j=0;j<2;j++) {
	    	        if (j==0) {
	        			barcoTexture[i][j]= new  Texture("barco"+(i+1)+"der.png");
	    	        }
	    	        else {
	        			barcoTexture[i][j]= new  Texture("barco"+(i+1)+"izq.png");
	    	        }
	        		barcoTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        	}
	        }

	        // Boats are added from 3 down to 0, so the higher boats (larger posY) are drawn first
	        // and the lower ones overlap them.
	        barcos[3]= new Barco();
	        barcos[3].posY=970;
	        barcos[3].scale=0.75f;
	        barcos[3].speed=-7*screenRatio;
	        // Boats with negative speed use the "izq" column and boats with positive speed use the
	        // "der" column. tipo must equal the texture row used here.
	        barcos[3].image= new Image(barcoTexture[3][1]);
	        barcos[3].image.setScale(screenRatio*barcos[3].scale);
	        barcos[3].x = 1000f*screenRatio;
	        barcos[3].image.setX(barcos[3].x);
	        // The type's height is subtracted before scaling. For example, boat 3 at ratio 1.5
	        // gets y = (970 - 26) * 1.5 = 1416.
	        barcos[3].image.setY((barcos[3].posY-tiposBarco[3])*screenRatio);
	        barcos[3].tipo = 3;
	        stage.addActor(	barcos[3].image);
	        barcos[3].image.setName("barco");
	
	        barcos[2]= new Barco();
	        barcos[2].posY=930;
	        barcos[2].scale=1.0f;
	        barcos[2].speed=-10*screenRatio;
	        barcos[2].image= new Image(barcoTexture[2][1]);
	        barcos[2].image.setScale(screenRatio*barcos[2].scale);
	        barcos[2].x = 900*screenRatio;
	        barcos[2].image.setX(barcos[2].x);
	        barcos[2].image.setY((barcos[2].posY-tiposBarco[2])*screenRatio);
	        barcos[2].tipo = 2;
	        stage.addActor(	barcos[2].image);
	        barcos[2].image.setName("barco");
	
	        
	        barcos[1]= new Barco();
	        barcos[1].posY=890;
	        barcos[1].scale=1.0f;
	        barcos[1].speed=13*screenRatio;
	        barcos[1].image= new Image(barcoTexture[1][0]);
	        barcos[1].image.setScale(screenRatio*barcos[1].scale);
	        barcos[1].x = 400f*screenRatio;
	        barcos[1].image.setX(barcos[1].x);
	        barcos[1].image.setY((barcos[1].posY-tiposBarco[1])*screenRatio);
	        barcos[1].tipo = 1;
	        stage.addActor(	barcos[1].image);
	        barcos[1].image.setName("barco");
	        
	        
	        barcos[0]= new Barco();
	        barcos[0].posY=850;
	        barcos[0].scale=1.0f;
	        barcos[0].speed=15*screenRatio;
	        barcos[0].image= new Image(barcoTexture[0][0]);
	        barcos[0].image.setScale(screenRatio*barcos[0].scale);
	        barcos[0].x = 100f*screenRatio;
	        barcos[0].image.setX(barcos[0].x);
	        barcos[0].image.setY((barcos[0].posY-tiposBarco[0])*screenRatio);
	        barcos[0].tipo = 0;
	        stage.addActor(	barcos[0].image);
	        barcos[0].image.setName("barco");
	        
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								CARRETERA
	        //----------------------------------------------------------------------------------------------------------------------------------

	        //donde pone el suelo de la plaza
	        sueloPlazaTexture= new  Texture("sueloplaza3.jpg");
	        sueloPlazaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	        // Tile count: add tile widths until they cover both screen width and height, then add
	        // 2. At 1920x1080 (ratio 1.5) a tile is 279 wide. Seven tiles reach 1953, so numero is
	        // 8 and then 10.
	        float muroAncho = 186*screenRatio;	//el ancho del muro
	        float acumulado = 0;
	        int numero = 1;
	        // Checking the height too keeps the same count when width and height are swapped.
	        while (acumulado < Gdx.graphics.getWidth() || acumulado < Gdx.graphics.getHeight()	/*el caso de que esté dado la vuelta en modo retrato que llega hasta arriba*/) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        //le sumo dos porque se le suma uno mas y uno mas por el scroll
	    	 numero +=2;

	        // Each tile is its own Image, since one actor can be drawn at only one position. All
	        // tiles share one texture.
	        sueloPlazaImage = new Image[numero];
	        
	        //suelo de baldosa
	        for (int i=0;i<sueloPlazaImage.length;i++) {
	        	
	        	sueloPlazaImage[i]= new  Image(sueloPlazaTexture);
	        	sueloPlazaImage[i].setScale(screenRatio);
	        	sueloPlazaImage[i].setY((161+273)*screenRatio);
	        	stage.addActor(sueloPlazaImage[i]);
	        }
	        
	        //mujercarrito

	        mujerCarritoTexture = new Texture[2];
	        // Two frames of the same figure at one spot; only frame 1 starts visible.
	        mujerCarritoImage = new Image[mujerCarritoTexture.length];

			for (int i=0;i<mujerCarritoTexture.length;i++) {
		        mujerCarritoTexture[i]= new  Texture("mujercarrito"+i+".png");
		        mujerCarritoTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		        mujerCarritoImage[i]= new Image(mujerCarritoTexture[i]);
		        mujerCarritoImage[i].setScale(screenRatio);
		        mujerCarritoImage[i].setX(1170*screenRatio);
		        mujerCarritoImage[i].setY((172+273)*screenRatio);
		        mujerCarritoImage[i].setVisible(false);
		        stage.addActor(mujerCarritoImage[i]);
	        }
	        // Keeps the figure's x apart from the images, so both frames can be placed from one
	        // value.
	        mujerCarritoX= 1170*screenRatio;
	        mujerCarritoImage[1].setVisible(true);

	        //casas de atras
	        casasTrasIzqTexture= new  Texture("casasatrasizq2.png");
	        casasTrasIzqTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        casasTrasIzqImage= new Image(casasTrasIzqTexture);
	        casasTrasIzqImage.setScale(screenRatio);
	        casasTrasIzqImage.setY(628*screenRatio);
	        stage.addActor(casasTrasIzqImage);

	        casasTrasDerTexture= new  Texture("casasatrasder4.png");
	        casasTrasDerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        casasTrasDerImage= new Image(casasTrasDerTexture);
	        casasTrasDerImage.setScale(screenRatio);
	        casasTrasDerImage.setY(619*screenRatio);
	        stage.addActor(casasTrasDerImage);

	       
	        //------- pajaro -------
	        
	        pajaroTexture = new Texture[6][2];
	        
	        // Row i is bird frame i+1; column 0 is "birdN.png" and column 1 is the mirrored
	        // "birdNi.png".
	        for (int i=0;i<6;i++) {
	        	for (int j=0;j<2;j++) {
	    	        if (j==0) {
	        			pajaroTexture[i][j]= new  Texture("bird"+(i+1)+".png");
	    	        }
	    	        else {
	    	        	pajaroTexture[i][j]= new  Texture("bird"+(i+1)+"i.png");
	    	        }
	        		pajaroTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        	}
	        }

	        // Every bird needs its own 12 images because an actor has a single position. The 12
	        // textures are shared by all birds.
	        pajaroImage		= new Image[MAXnumeroPajarosSETTINGS][6][2];	//por cada pajaro: 6 frames y su version invertida
	        oldStateBird	= new OldStateBird[MAXnumeroPajarosSETTINGS];
	        int i,j;
	        // Birds are created up to the maximum count, not the count in use. All of them start
	        // hidden.
	        for (int k=0;k<MAXnumeroPajarosSETTINGS;k++) {
	        	oldStateBird[k] = new OldStateBird();
	        	for (i=0;i<6;i++) {
		        	for (j=0;j<2;j++) {
		        		pajaroImage[k][i][j]= new Image(pajaroTexture[i][j]);
		        		pajaroImage[k][i][j].setScale(screenRatio);
		        		stage.addActor(pajaroImage[k][i][j]);
		        		pajaroImage[k][i][j].setVisible(false);
		        	}
	        	}
	        }

			//cargamos los fuegos
			//--------------------------------------------------------
	        fuegoTexture = new Texture[6];
	        // Six fire frames fuego0..fuego5, all hidden at one height.
	        fuegoImage = new Image[6];
	        for (i=0;i<6;i++) {
	        	fuegoTexture[i] = new Texture("fuego"+i+".png");
	        	fuegoTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);

	        	fuegoImage[i]= new Image(fuegoTexture[i]);
	        	fuegoImage[i].setScale(screenRatio);
	        	fuegoImage[i].setY((171+673)*screenRatio);
	        	fuegoImage[i].setName("fuego");
	        	fuegoImage[i].setVisible(false);
	        	stage.addActor(fuegoImage[i]);
	        }

	        //ahora pongo el castillo
	        castilloTexture= new  Texture("castillo6.png");
	        castilloTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        castilloImage= new Image(castilloTexture);
	        castilloImage.setScale(screenRatio);
	        castilloImage.setY(569*screenRatio);
	        stage.addActor(castilloImage);
	        
	        //ahora sus ventanas
	        castilloVentanaTexture= new  Texture("castilloventana.jpg");
	        castilloVentanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        castilloVentanaImage= new Image[2];
	        castilloVentanaImage[0]= new Image(castilloVentanaTexture);
	        castilloVentanaImage[0].setScale(screenRatio);
	        castilloVentanaImage[0].setY((266+496)*screenRatio);
	        // This window is named differently from the "ventana" windows, so it is not part of
	        // that group. It is also the only window here that starts visible.
	        castilloVentanaImage[0].setName("ventana_ENCENDIDA");
	        stage.addActor(castilloVentanaImage[0]);
	        
	        // Same texture as window 0, but forced to 10x23 base units instead of the texture's
	        // own size.
	        castilloVentanaImage[1] = new Image(castilloVentanaTexture);
	        castilloVentanaImage[1].setWidth(10*screenRatio);
	        castilloVentanaImage[1].setHeight(23*screenRatio);
	        castilloVentanaImage[1].setY((222+496)*screenRatio);
	        castilloVentanaImage[1].setName("ventana");
	        stage.addActor(castilloVentanaImage[1]);
	        
	        //ahora el gradiente del fuego
	        gradienteFuegoImage = new Image(gradienteCircularTexture);
	        gradienteFuegoImage.setWidth(150*screenRatio);
	        gradienteFuegoImage.setHeight(150*screenRatio);
	        gradienteFuegoImage.setY((290+496)*screenRatio);
	        stage.addActor(gradienteFuegoImage);
	        gradienteFuegoImage.setName("gradienteFuego");
	        // Alpha 0.05 keeps the tinted glow faint over the castle.
	        gradienteFuegoImage.setColor(0.972549f, 0.87058824f, 0.12156863f, 0.05f);
	        gradienteFuegoImage.setVisible(false);
	        
	        //ahora la iglesia
	        iglesiaTexture= new  Texture("iglesia3.png");
	        iglesiaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        iglesiaImage= new Image(iglesiaTexture);
	        iglesiaImage.setWidth(507*screenRatio);
	        iglesiaImage.setHeight(453*screenRatio);
	        iglesiaImage.setY(503*screenRatio);
	        stage.addActor(iglesiaImage);

	        //ahora el arbol amarillo
	        arbolAmarilloTexture= new  Texture("arbolamarillo2.png");
	        arbolAmarilloTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        arbolAmarilloImage= new Image[3];
	        for(i=0;i<3;i++) {
	        	
		        arbolAmarilloImage[i]= new Image(arbolAmarilloTexture);
		        arbolAmarilloImage[i].setWidth(134*screenRatio);
		        arbolAmarilloImage[i].setHeight(106*screenRatio);
		        // The origin is in local, unscaled units, so half of getWidth is the centre
		        // whatever scale is applied later.
		        arbolAmarilloImage[i].setOriginX(arbolAmarilloImage[i].getWidth()/2);	//esto es para que haga el scale desde el centro sino se salia
		        stage.addActor(arbolAmarilloImage[i]);
	        }
	        arbolAmarilloImage[0].setY(483*screenRatio);
	        arbolAmarilloImage[1].setY((-7+237+240)*screenRatio);
	        arbolAmarilloImage[2].setY((13+237+240)*screenRatio);
	        
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								INFRAESTRUCTURA VIARIA
	        //----------------------------------------------------------------------------------------------------------------------------------

	        carreteraTexture = new Texture("carretera3.jpg");	        
	        carreteraTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        // Same tile count rule as the plaza floor, with 116-wide tiles. At 1920x1080 that
	        // gives 174-wide tiles, 12 of them to reach 2088, numero 13 and then 15.
	        muroAncho = 116*screenRatio;	//el ancho del muro
	        acumulado = 0;
	        numero = 1;
	        while (acumulado < Gdx.graphics.getWidth() || acumulado < Gdx.graphics.getHeight()) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        
	        //le sumo dos porque se le suma uno mas y uno mas por el scroll
	    	 numero +=2;
        	
	        carreteraImage = new Image[numero];
	        for (i=0;i<carreteraImage.length;i++) {
	        	carreteraImage[i]= new  Image(carreteraTexture);
	        	carreteraImage[i].setScale(screenRatio);
	        	carreteraImage[i].setY((-16+16+244)*screenRatio);
	        	stage.addActor(carreteraImage[i]);
	        	
	        }
	        
		    //barandilla
	        barandillaTexture = new Texture[2];
	        barandillaTexture[0]= new Texture("barandillaizq2.png");
	        barandillaTexture[0].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        barandillaTexture[1]= new Texture("barandillader2.png");
	        barandillaTexture[1].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        
	        // Index i picks the left or right railing texture; each has two copies.
	        barandillaImage= new Image[2][2];
	        for(i=0;i<barandillaImage.length;i++) {
	        	
		        for (j=0;j<barandillaImage[i].length;j++) {
		        	barandillaImage[i][j]= new Image(barandillaTexture[i]);
			        barandillaImage[i][j].setScale(screenRatio);
			   
			        barandillaImage[i][j].setY(433*screenRatio);
			        stage.addActor(barandillaImage[i][j]);
		        }
	        }

	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								EDIFICACIONES
	        //----------------------------------------------------------------------------------------------------------------------------------
	        casasDelIzqTexture= new  Texture("casafrenteizq4.png");
	        casasDelIzqTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        casasDelIzqImage= new Image(casasDelIzqTexture);
	        casasDelIzqImage.setWidth(460*screenRatio);
	        casasDelIzqImage.setHeight(425*screenRatio);
	        casasDelIzqImage.setY(381*screenRatio);
	        stage.addActor(casasDelIzqImage);
	        
	        //ventana del izq que se enciende
	        casasDelIzqVentanaTexture= new  Texture("casafrenteizqventana.png");
	        casasDelIzqVentanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        // Seven lit windows sharing one texture, all at y 509 and hidden until switched on.
	        casasDelIzqVentanaImage= new Image[7];
	        for (i=0;i<casasDelIzqVentanaImage.length;i++) {
	        	casasDelIzqVentanaImage[i]= new Image(casasDelIzqVentanaTexture);
	        	casasDelIzqVentanaImage[i].setName("ventana");
	        	casasDelIzqVentanaImage[i].setScale(screenRatio);
	        	casasDelIzqVentanaImage[i].setY(509*screenRatio);
	        	stage.addActor(casasDelIzqVentanaImage[i]);
	        	casasDelIzqVentanaImage[i].setVisible(false);
	        }
	        
	        
	        casasDelIzqCenTexture= new  Texture("casafrenteizqcen3.png");
	        casasDelIzqCenTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        casasDelIzqCenImage= new Image(casasDelIzqCenTexture);
	        casasDelIzqCenImage.setWidth(146*screenRatio);
	        casasDelIzqCenImage.setHeight(348*screenRatio);
	        casasDelIzqCenImage.setY((109+275)*screenRatio);
	        stage.addActor(casasDelIzqCenImage);
	        
	        casasDelIzqCenVentanaTexture= new  Texture("casafrenteizqcenventana.jpg");
	        casasDelIzqCenVentanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        // Twelve windows in three rows of four. Each row steps up one unit per window, as the
	        // Y values below show.
	        casasDelIzqCenVentanaImage= new Image[12];
	        for (i=0;i<casasDelIzqCenVentanaImage.length;i++) {
	        	casasDelIzqCenVentanaImage[i]= new Image(casasDelIzqCenVentanaTexture);
	        	casasDelIzqCenVentanaImage[i].setName("ventana");
	        	casasDelIzqCenVentanaImage[i].setScale(screenRatio);
	        	stage.addActor(casasDelIzqCenVentanaImage[i]);
	        	casasDelIzqCenVentanaImage[i].setVisible(false);
	        }
		        casasDelIzqCenVentanaImage[0].setY(488*screenRatio);
		        casasDelIzqCenVentanaImage[1].setY(488*screenRatio);
		        casasDelIzqCenVentanaImage[2].setY(489*screenRatio);
		        casasDelIzqCenVentanaImage[3].setY(489*screenRatio);
		        casasDelIzqCenVentanaImage[4].setY(544*screenRatio);
		        casasDelIzqCenVentanaImage[5].setY(545*screenRatio);
		        casasDelIzqCenVentanaImage[6].setY(546*screenRatio);
		        casasDelIzqCenVentanaImage[7].setY(547*screenRatio);
		        casasDelIzqCenVentanaImage[8].setY(595*screenRatio);
		        casasDelIzqCenVentanaImage[9].setY(596*screenRatio);
		        casasDelIzqCenVentanaImage[10].setY(597*screenRatio);
		        casasDelIzqCenVentanaImage[11].setY(598*screenRatio);

		        casasDelCenTexture = new Texture("casafrentecen3.png");
		        casasDelCenTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		        casasDelCenImage = new Image(casasDelCenTexture);
		        casasDelCenImage.setWidth(439*screenRatio);
		        casasDelCenImage.setHeight(248*screenRatio);
		        casasDelCenImage.setY((126+275)*screenRatio);
		        stage.addActor(casasDelCenImage);
		        
		        casasDelCenVentanaTexture = new Texture("casafrentecenventana.png");
		        casasDelCenVentanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		        // These six are only created and named here. Each one is sized, placed and added
		        // below.
		        casasDelCenVentanaImage = new Image[6];
		        for (i=0;i<casasDelCenVentanaImage.length;i++) {
		        	casasDelCenVentanaImage[i]= new Image(casasDelCenVentanaTexture);
		        	casasDelCenVentanaImage[i].setName("ventana");
		 	   }
		        
		        
			        casasDelCenVentanaImage[0].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[0].setHeight(35*screenRatio);
			        casasDelCenVentanaImage[0].setY(517*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[0]);
			        casasDelCenVentanaImage[0].setVisible(false);
			        
			        casasDelCenVentanaImage[1].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[1].setHeight(35*screenRatio);
			        casasDelCenVentanaImage[1].setY(518*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[1]);
			        casasDelCenVentanaImage[1].setVisible(false);
			        
			        casasDelCenVentanaImage[2].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[2].setHeight(32*screenRatio);
			        casasDelCenVentanaImage[2].setY(521*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[2]);
			        casasDelCenVentanaImage[2].setVisible(false);
			        
			        casasDelCenVentanaImage[3].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[3].setHeight(31*screenRatio);
			        casasDelCenVentanaImage[3].setY(521*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[3]);
			        casasDelCenVentanaImage[3].setVisible(false);
			        
			        casasDelCenVentanaImage[4].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[4].setHeight(34*screenRatio);
			        casasDelCenVentanaImage[4].setY(516*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[4]);
			        casasDelCenVentanaImage[4].setVisible(false);
			        
			        casasDelCenVentanaImage[5].setWidth(17*screenRatio);
			        casasDelCenVentanaImage[5].setHeight(34*screenRatio);
			        casasDelCenVentanaImage[5].setY(515*screenRatio);
			        stage.addActor(casasDelCenVentanaImage[5]);
			        casasDelCenVentanaImage[5].setVisible(false);
	        
			        
			        //casas del lado derecho
			        //---------------------------------------------------------------------------------
			        
			        casasDelDerTexture = new Texture("casafrenteder6.png");
			        casasDelDerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			        casasDelDerImage = new Image(casasDelDerTexture);
			        casasDelDerImage.setScale(screenRatio);
			        casasDelDerImage.setY((102+275)*screenRatio);
			        stage.addActor(casasDelDerImage);
			        
			        casasDelDerVentanaTexture = new Texture("casafrentederventana.jpg");
			        casasDelDerVentanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			        casasDelDerVentanaImage = new Image[12];
			        for (i=0;i<casasDelDerVentanaImage.length;i++) {
			        	
			        	casasDelDerVentanaImage[i]= new Image(casasDelDerVentanaTexture);
			        	casasDelDerVentanaImage[i].setName("ventana");
			        	// Windows 0-7 take the texture's size scaled, while 8-11 are forced to
			        	// 40x31. Rows: 0-3 at y 452, 4-7 at 511, 8-11 at 568.
			        	if (i<8) casasDelDerVentanaImage[i].setScale(screenRatio);
			        	else {
			        		casasDelDerVentanaImage[i].setWidth(40*screenRatio);
			        		casasDelDerVentanaImage[i].setHeight(31*screenRatio);
			        	}
			        	
			        	stage.addActor(casasDelDerVentanaImage[i]);
				        casasDelDerVentanaImage[i].setVisible(false);
				        
			        	if (i<4) casasDelDerVentanaImage[i].setY(452*screenRatio);
			        	else if (i<8) casasDelDerVentanaImage[i].setY(511*screenRatio);
			        	else casasDelDerVentanaImage[i].setY(568*screenRatio);
			        }
			        
			        
			        casasDelDerVentana2Texture = new Texture("casafrentederventana2.jpg");
			        casasDelDerVentana2Texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			        casasDelDerVentana2Image = new Image[6];
			        for (i=0;i<casasDelDerVentana2Image.length;i++) {
			        	casasDelDerVentana2Image[i]= new Image(casasDelDerVentana2Texture);
			        	casasDelDerVentana2Image[i].setName("ventana");
			        	// Windows 0-3 are scaled from the texture and 4-5 are forced to 31x38.
			        	// Rows: 0-1 at y 444, 2-3 at 502, 4-5 at 560.
			        	if (i<4) casasDelDerVentana2Image[i].setScale(screenRatio);
			        	else {
			        		casasDelDerVentana2Image[i].setWidth(31*screenRatio);
			        		casasDelDerVentana2Image[i].setHeight(38*screenRatio);
			        	}
			        	
			        	stage.addActor(casasDelDerVentana2Image[i]);
			        	casasDelDerVentana2Image[i].setVisible(false);
				        
			        	if (i<2) casasDelDerVentana2Image[i].setY(444*screenRatio);
			        	else if (i<4) casasDelDerVentana2Image[i].setY(502*screenRatio);
			        	else casasDelDerVentana2Image[i].setY(560*screenRatio);
			        	       
			        }
	        
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								ZONA CESPED
	        //----------------------------------------------------------------------------------------------------------------------------------

	        cespedCenTexture= new  Texture("cespedcentro2.png");
	        cespedCenTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        cespedCenImage= new Image(cespedCenTexture);
	        cespedCenImage.setScale(screenRatio);
	        cespedCenImage.setY((7+324)*screenRatio);
	        stage.addActor(cespedCenImage);

	        cespedIzqTexture= new  Texture("cespedizq3.png");
	        cespedIzqTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        cespedIzqImage= new Image(cespedIzqTexture);
	        cespedIzqImage.setScale(screenRatio);
	        cespedIzqImage.setY((14+324)*screenRatio);
	        stage.addActor(cespedIzqImage);
	        
	        cespedDerTexture= new  Texture("cespedder6.png");
	        cespedDerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        cespedDerImage= new Image(cespedDerTexture);
	        cespedDerImage.setScale(screenRatio);
	        cespedDerImage.setY((14+324)*screenRatio);
	        stage.addActor(cespedDerImage);
	        
	        arbolVerdeGrandeTexture= new  Texture("arbolverdegrande2.png");
	        arbolVerdeGrandeTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	        
	        numero=9;
	        // Slots 0-4 stay null until the foreground pass further down fills them.
	        arbolVerdeGrandeImage= new Image[numero];
	       
	        //los arboles 5..8 van al fondo; los 0..4 se crean luego en primer plano
	        for (i=5;i<numero;i++) {
	        	arbolVerdeGrandeImage[i]= new Image(arbolVerdeGrandeTexture);
	        	// Background trees are drawn at 85% of the foreground trees' size.
	        	arbolVerdeGrandeImage[i].setScale(screenRatio*0.85f);
		        arbolVerdeGrandeImage[i].setY((347+13)*screenRatio);
		        // getWidth here is the unscaled texture width, because setScale does not change
		        // it, so this is the centre in local units.
		        arbolVerdeGrandeImage[i].setOriginX(arbolVerdeGrandeImage[i].getWidth()/2);	//esto es para que haga el scale desde el centro sino se salia
		        stage.addActor(arbolVerdeGrandeImage[i]);

	        }
	       
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								ZONA CENTRAL
	        //----------------------------------------------------------------------------------------------------------------------------------

	        cartelTexture = new Texture[3];
	        // One sign image per texture; only sign 0 starts visible.
	        cartelImage= new Image[cartelTexture.length];
	        
			//cartel
			for (int ii=0;ii<3;ii++) {
				cartelTexture[ii]= new  Texture("cartel"+ii+".png");
				cartelTexture[ii].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	
				cartelImage[ii]= new Image(cartelTexture[ii]);
				cartelImage[ii].setScale(screenRatio);
		        cartelImage[ii].setY(355*screenRatio);
		        cartelImage[ii].setVisible(false);
		        stage.addActor(cartelImage[ii]);
	        }
	        cartelImage[0].setVisible(true);
	        
	        policiaTexture = new Texture[3];
	        // Three slots, of which indices 0 and 1 are loaded by the loop below.
	        policiaImage= new Image[policiaTexture.length];
	        
			for (int ii=0;ii<2;ii++) {
				policiaTexture[ii]= new  Texture("policia"+ii+".png");
				policiaTexture[ii].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	
				policiaImage[ii]= new Image(policiaTexture[ii]);
				policiaImage[ii].setScale(screenRatio);
				policiaImage[ii].setY(390*screenRatio);
		        policiaImage[ii].setVisible(false);
		        stage.addActor(policiaImage[ii]);
			}
	        policiaImage[0].setVisible(true);

	        cochePoliciaTexture = new Texture("cochepolicia.png");
	        cochePoliciaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        cochePoliciaImage = new Image[2];
			for (i=0;i<2;i++) {
		        cochePoliciaImage[i]= new Image(cochePoliciaTexture);
		        cochePoliciaImage[i].setScale(screenRatio);
		        // The two police cars sit two base units apart in height (382 and 380).
		        cochePoliciaImage[i].setY((382-2*i)*screenRatio);
		        stage.addActor(cochePoliciaImage[i]);
			}

		
	        floresAmarillasTexture = new Texture("floresamarillas.png");
	        floresAmarillasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        floresAmarillasImage = new Image[2];
			for (i=0;i<2;i++) {
		        floresAmarillasImage[i]= new Image(floresAmarillasTexture);
		        floresAmarillasImage[i].setScale(screenRatio);
		        floresAmarillasImage[i].setY((101+243)*screenRatio);
		        stage.addActor(floresAmarillasImage[i]);
			}
			
			
	        fuentePeanaTexture= new  Texture("fuentepeana3.png");
	        fuentePeanaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        fuentePeanaImage= new Image(fuentePeanaTexture);
	        fuentePeanaImage.setScale(screenRatio);
	        fuentePeanaImage.setY((102+243)*screenRatio);
	        stage.addActor(fuentePeanaImage);
	        
	        fuenteAguaTexture= new  Texture("fuenteagua.png");
	        fuenteAguaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        fuenteAguaImage= new Image(fuenteAguaTexture);
	        fuenteAguaImage.setScale(screenRatio);
	        fuenteAguaImage.setY((102+243)*screenRatio);
	        stage.addActor(fuenteAguaImage);

	        
	        
	        fuenteChorroTexture = new Texture[4];
	        fuenteChorroImage=new Image[4];

	        for (i=0;i<4;i++) {
	        	fuenteChorroTexture[i] = new Texture("fuentechorro"+(i+1)+".png");
	        	fuenteChorroTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	        fuenteChorroImage[i]= new Image(fuenteChorroTexture[i]);
    	        fuenteChorroImage[i].setScale(screenRatio);
    	        fuenteChorroImage[i].setY((102+243)*screenRatio);
    	        if (i!=0) fuenteChorroImage[i].setVisible(false);
    	        stage.addActor(fuenteChorroImage[i]);
	        }



	        carretera = new Carretera[2];
	        // Six car types; the type numbers stored in Carretera.tipoCoche index both this array
	        // and the rows of cocheTexture, so they must stay below 6.
	        tiposCoche = new float[6];
	        
	        cocheLuzTexture = new Texture[2];
	        cocheLuzImage = new Image[2];
	        
	        tiposCoche[0] = 135f*screenRatio;
	        tiposCoche[1] = 185f*screenRatio;
	        tiposCoche[2] = 146f*screenRatio;
	        tiposCoche[3] = 164f*screenRatio;
	        
	        tiposCoche[4] = 130f*screenRatio;
	        tiposCoche[5] = 230f*screenRatio;

	        // Each lane keeps three slots for car types and gaps, matching the three columns of
	        // cocheImage.
	        for (i=0;i<2;i++) {
	        	carretera[i] = new Carretera();
	        	carretera[i].tipoCoche = new int[3];
	        	carretera[i].distancia = new float[3];
    	        cocheLuzTexture[i]= new  Texture("cocheluz"+i+".png");
    	        cocheLuzTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	        
	        }
		    // Rows are car types coche1..coche6; column 0 is "der" and column 1 is "izq".
		    cocheTexture = new Texture[tiposCoche.length][2];
		    // First index is the lane (0 or 1) and second is the car slot in that lane (0..2).
		    cocheImage = new Image[2][3];

	        for (i=0;i<tiposCoche.length;i++) {
	        	for (j=0;j<2;j++) {
	    	        if (j==0) {
	        			cocheTexture[i][j]= new  Texture("coche"+(i+1)+"der.png");
	    	        }
	    	        else {
	        			cocheTexture[i][j]= new  Texture("coche"+(i+1)+"izq.png");
	    	        }
	        		cocheTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        	}
	        }



				// The start is scaled by screenRatio like the screen, so 20000 scaled is always
				// past the screen, whose longer side is 1280 scaled.
				carretera[0].x = 20000f*screenRatio;
				carretera[0].numCoches = 2;
				carretera[0].speed = 150f*screenRatio;
				carretera[0].tipoCoche[0] = 1;
				carretera[0].tipoCoche[1] = 3;
				
				// Lane 0 uses the "der" column and lane 1 the "izq" column.
				cocheImage[0][1] = new Image(cocheTexture[carretera[0].tipoCoche[1]][0]);
				cocheImage[0][1].setScale(screenRatio);
				// nextInt(31) returns 0..30, so the gap is 10..40 base units.
				carretera[0].distancia[1] = (10+ mRnd.nextInt(31)) * screenRatio;	//distancia entre los dos coches
				// The second car sits behind the first car's width plus the gap. At ratio 1 with
				// type 1 (185 wide), it starts at 20000 + 185 + gap, which is 20195..20225.
				cocheImage[0][1].setX(carretera[0].x + tiposCoche[carretera[0].tipoCoche[0]] + carretera[0].distancia[1]);
				// nextInt(4) adds 0..3 units of vertical jitter per car.
				cocheImage[0][1].setY((265+mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[0][1]);
		
				cocheImage[0][0] = new Image(cocheTexture[carretera[0].tipoCoche[0]][0]);
				cocheImage[0][0].setScale(screenRatio);
				cocheImage[0][0].setX(carretera[0].x);
				cocheImage[0][0].setY((265 + mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[0][0]);
				
				// Starts past the opposite edge and moves with negative speed.
				carretera[1].x = -20000f*screenRatio;
				carretera[1].numCoches = 1;
				carretera[1].speed = -140f*screenRatio;
				carretera[1].tipoCoche[0] = 4;
				
				cocheImage[1][0] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
				cocheImage[1][0].setScale(screenRatio);

				cocheImage[1][0].setX(carretera[1].x);
				cocheImage[1][0].setY((308+mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[1][0]);

	        // The unused slots are parked at x -1000, unscaled, until they are given a position.
	        cocheImage[1][1] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[1][1].setScale(screenRatio);
	        cocheImage[1][1].setX(-1000f);
	        stage.addActor(cocheImage[1][1]);

	        cocheImage[1][2] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[1][2].setScale(screenRatio);
	        cocheImage[1][2].setX(-1000f);
	        stage.addActor(cocheImage[1][2]);
	        // Slot 2 of lane 0 is built from lane 1's type and "izq" column.
	        cocheImage[0][2] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[0][2].setScale(screenRatio);
	        cocheImage[0][2].setX(-1000f);
	        stage.addActor(cocheImage[0][2]);
	        
	        //cambio el z-index por si se cruzan coches que elijan uno u otro
	        LAYER_CARRETERA = fuenteChorroImage[fuenteChorroImage.length-1].getZIndex();
	        // Each setZIndex moves one actor and shifts the actors in between. The final order of
	        // the three cars depends on running these calls in this sequence.
	        cocheImage[1][0].setZIndex(LAYER_CARRETERA+ 1);
	        cocheImage[0][0].setZIndex(LAYER_CARRETERA+ 1 + 3);
	        cocheImage[0][1].setZIndex(LAYER_CARRETERA+ 1 + 4);
	        
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								PRIMER PLANO
	        //----------------------------------------------------------------------------------------------------------------------------------

	        setoFloresTexture= new  Texture("setoflores5.png");
	        setoFloresTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        muroAncho = 295*screenRatio;	//el ancho del muro
	        acumulado = 0;
	        numero = 1;
	        // Unlike the floor and road, this row and the track and bridge rows below are sized
	        // from the width only. At 1920x1080, 295*1.5 = 442.5 gives five tiles (2212.5), numero
	        // 6 and then 8.
	        while (acumulado < Gdx.graphics.getWidth()) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        //le sumo dos porque se le suma uno mas y uno mas por el scroll
	    	 numero +=2;
        	
	        setoFloresImage = new Image[numero];
	        for (i=0;i<setoFloresImage.length;i++) {
	        	setoFloresImage[i]= new  Image(setoFloresTexture);
	        	setoFloresImage[i].setScale(screenRatio);
	        	setoFloresImage[i].setY((-16+16+244)*screenRatio);
	        	stage.addActor(setoFloresImage[i]);
	        }
	    
	        

		    //pon en primer plano
	        //---------------------------------------------------------------------------------
	        for (i=0;i<5;i++) {
	        	// Filled after the hedge row, so these five trees are drawn in front of it. They
	        	// are at full scale, unlike the 85% background trees.
	        	arbolVerdeGrandeImage[i]= new Image(arbolVerdeGrandeTexture);
	        	arbolVerdeGrandeImage[i].setScale(screenRatio);
		        arbolVerdeGrandeImage[i].setY((230+11)*screenRatio);
	        	stage.addActor(arbolVerdeGrandeImage[i]);
		        arbolVerdeGrandeImage[i].setOriginX(arbolVerdeGrandeImage[i].getWidth()/2);	//esto es para que haga el scale desde el centro sino se salia
	        }
	        

	       //ponemos la via
	        viaTexture = new Texture("via.jpg");
	        viaTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        muroAncho = 229*screenRatio;	//el ancho del muro
	        acumulado = 0;
	        numero = 1;
	        // At 1920x1080, 229*1.5 = 343.5 gives six tiles (2061), numero 7 and then 9.
	        while (acumulado < Gdx.graphics.getWidth()) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        numero +=2;
        	
	        viaImage = new Image[numero];
	        for (i=0;i<viaImage.length;i++) {
	        	viaImage[i]= new  Image(viaTexture);
	        	// Track tiles are sized explicitly to 229x68 instead of being scaled from the
	        	// texture.
	        	viaImage[i].setWidth(229*screenRatio);
		        viaImage[i].setHeight(68*screenRatio);

	        	viaImage[i].setY((145+30)*screenRatio);
	        	stage.addActor(viaImage[i]);
	        }
	        // Top of the track block. Actors placed relative to this slot end up above the rails.
	        LAYER_VIA =	viaImage[viaImage.length-1].getZIndex();

	        // Here the first index is the direction (0 "der", 1 "izq") and the second is the type.
	        // This is the opposite layout from the boat and car arrays.
	        vagonTexture = new Texture[2][4];
	        vagonImage = new Image[2][4];
	        for (i=0;i<2;i++) {
	        	for (j=0;j<vagonTexture[0].length;j++) {
	    	        if (i==0) {
	        			// The names come out as vagon01..vagon04; a type number of 10 or more
	        			// would produce "vagon010".
	        			vagonTexture[i][j]= new  Texture("vagon0"+(j+1)+"der.png");
	    	        }
	    	        else {
	        			vagonTexture[i][j]= new  Texture("vagon0"+(j+1)+"izq.png");
	    	        }
	        		vagonTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);

		        }
	        }
	        
	        // Same layout as the wagons: direction first, locomotive type second.
	        maquinaTexture = new Texture[2][2];
	        maquinaImage = new Image[2];
	        for (i=0;i<2;i++) {
	        	for (j=0;j<maquinaTexture[0].length;j++) {
	    	        if (i==0) {
	        			maquinaTexture[i][j]= new  Texture("maquina0"+(j+1)+"der.png");
	    	        }
	    	        else {
	        			maquinaTexture[i][j]= new  Texture("maquina0"+(j+1)+"izq.png");
	    	        }
	        		maquinaTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);

		        }
	        }


	        trenes = new Tren[2];
	        trenes [0] = new Tren();
	        // Each train has five wagon slots; each slot holds a type index into tiposVagon
	        // (0..3).
	        trenes [0].tipoVagon =new int[5];
	        trenes [1] = new Tren();
	        trenes [1].tipoVagon =new int[5];
	        
	        tiposMaquina = new TipoElemento[2];
	        
	        for (i=0;i<tiposMaquina.length;i++) {
	        	tiposMaquina[i] = new TipoElemento();
	        }
	        // Sizes are in base units times screenRatio. At ratio 1.5 a locomotive is 648 wide.
	        tiposMaquina[0].w = 432.0f*screenRatio;
	        tiposMaquina[0].h = 110.0f*screenRatio;
	        tiposMaquina[1].w = 432.0f*screenRatio;
	        tiposMaquina[1].h = 112.0f*screenRatio;
	        
	        
	        tiposVagon = new TipoElemento[4];
	        for (i=0;i<tiposVagon.length;i++) {
	        	tiposVagon[i] = new TipoElemento();
	        }
	        tiposVagon[0].w = 291.0f*screenRatio;
	        tiposVagon[0].h = 124.0f*screenRatio;
	        tiposVagon[1].w = 300.0f*screenRatio;
	        tiposVagon[1].h = 41.0f*screenRatio;
	        tiposVagon[2].w = 268.0f*screenRatio;
	        tiposVagon[2].h = 117.0f*screenRatio;
	        tiposVagon[3].w = 370.0f*screenRatio;
	        tiposVagon[3].h = 125.0f*screenRatio;

	        humoTexture = new Texture[2];
		    humoImage = new Image[2];
		    indiceHumo = new int[2];
		    acuHumo = new float[2];
	        
		    // Index 0 is the "der" smoke and index 1 the "izq" smoke, matching the direction index
		    // of the train textures.
		    humoTexture[0] = new Texture("humoder.png");
		    humoTexture[1] = new Texture("humoizq.png");
	        for (i=0;i<2;i++) {
	        	// The frame counter starts at 1 and the time accumulator at 0 for both directions.
	        	indiceHumo[i] = 1;
	        	acuHumo[i] = 0;
	        	humoImage[i] = new Image(humoTexture[i]);
		        humoImage[i].setScale(screenRatio);
		        // Parked at x -1000, unscaled, until a train places it.
		        humoImage[i].setX(-1000f);
		        stage.addActor(humoImage[i]);
	        }


		    //puente
	        puenteTexture = new Texture("puente2.jpg");
	        puenteTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	        muroAncho = 453*screenRatio;	//el ancho del muro
	        acumulado = 0;
	        numero = 1;
	        // At 1920x1080, 453*1.5 = 679.5 gives three tiles (2038.5), numero 4 and then 6.
	        while (acumulado < Gdx.graphics.getWidth()) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        numero +=2;
        	
	        puenteImage = new Image[numero];
	        for (i=0;i<puenteImage.length;i++) {
	        	puenteImage[i]= new  Image(puenteTexture);
	        	puenteImage[i].setScale(screenRatio);
	        	puenteImage[i].setY(1*screenRatio);
	        	stage.addActor(puenteImage[i]);
	        }
	              
	        

	        //gradienteFuegos (empieza oculto)
	        gradienteFuegosArtificioImage  = new Image(gradienteCircularTexture);
	        gradienteFuegosArtificioImage.setWidth(600*screenRatio);
	        gradienteFuegosArtificioImage.setHeight(600*screenRatio);
	        // Added after the bridge, so this glow is drawn over everything created above. It
	        // starts hidden.
	        stage.addActor(gradienteFuegosArtificioImage);
	        gradienteFuegosArtificioImage.setName("gradienteFuegosArtificio");
	        gradienteFuegosArtificioImage.setVisible(false);
	        
	        
	        // Must run after every bird image and oldStateBird entry above exists.
	        inicializaPajaros();

			//para que aparezcan los objetos en aquellas zonas del fondo que comienzan a verse en su desplazamiento inicial por defecto
	        scrollImages(mOffsetX);
	        
	       //cargamos sonidos

	        rayoBeforeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/trueno3.mp3"));
	        // Sounds load after all images. A failure while loading images leaves every sound
	        // field null.
	        rayoAfterSound = Gdx.audio.newSound(Gdx.files.internal("sounds/trueno4.mp3"));
	        cocheSound = Gdx.audio.newSound(Gdx.files.internal("sounds/bocina.mp3"));
	        trenSound = Gdx.audio.newSound(Gdx.files.internal("sounds/tren.mp3"));
	        explosionSound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.mp3"));
	        gaviotaSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gaviota.mp3"));
	        policiaSound = Gdx.audio.newSound(Gdx.files.internal("sounds/pito.mp3"));

        }
        catch (Exception e) {
        	// Any failure ends create here with loaded still false.
        	e.printStackTrace();
        	return;
        }

  	    // Reached only when every step above finished without an exception.
  	    loaded = true;

	}
}
