/*
 * Builds a libGDX scene of many Image actors in create(), then each render() frame moves the
 * animated actors (clouds, plane, sea frames, boats, cars, trains, birds), paints a sky band and
 * rain with a ShapeRenderer, and runs a fireworks simulation. A horizontal offset from pan
 * gestures, optionally blended with filtered device tilt, becomes per-layer parallax through
 * scrollImages, or through scrollImagesGyroX and scrollImagesGyroY. MyGestureListener stores taps
 * and manageTouchEvents handles them at the start of the next frame. A repeating stage action
 * calls getModoDia every two seconds, and actualizaEscenario recolours, shows and hides actors by
 * name for day, night and rain. The static SETTINGS fields are read throughout.
 */
package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Listener for the libGDX application lifecycle. The SETTINGS fields are static, so every instance
 * shares them and they keep their values when a new instance is created.
 *
 * Owns the whole layered scene: every texture, image and sound is created in create(). Actors are
 * drawn in the order they are added to the stage, so each block below sits on top of the blocks
 * before it.
 *
 * Owns the stage, the shape renderer and every texture of the scene, and releases all of them in
 * dispose(). Each field below must be set before dispose() runs.
 *
 * Live wallpaper scene: a horizontal scroll offset drives per-layer parallax, each layer scrolling
 * according to its own reference width scaled by screenRatio.
 *
 * Live wallpaper scene built from many Image layers; each layer scrolls horizontally at its own
 * rate from the page offset and the gyro offset.
 */
public class MyGdxClass implements ApplicationListener {

    /**
     * Holds the latest tap as GestureDetector reports it, with y measured from the top of the
     * screen. MyGestureListener.tap replaces it and manageTouchEvents clears it, so when several
     * taps arrive between two frames only the last one is handled. A count of 2 or more opens the
     * menu instead of running the hit tests.
     */
    public class LastTouchEvent {
        float x;
        float y;
        float count;
    }

    /**
     * Width and height of an engine or wagon type. create() fills them already multiplied by
     * screenRatio, so render can chain wagons end to end and place the smoke above an engine
     * without rescaling.
     */
    public class TipoElemento {
        float w, h;
    }

    /**
     * State of the train on one track. x starts at -10001, which scrollImages and the tilt
     * scrollers test in order to skip a track that has no train yet; -10001 also lies below -2000
     * × screenRatio for any screenRatio under 5, so render builds the first train on its first
     * frame. numVagones starts at -1 so the first wagon-removal loop does nothing.
     */
    public class Tren {
        float x = -10001;
        float speed;
        int tipoMaquina;
        int[] tipoVagon;
        int numVagones = -1;
    }

    /**
     * One boat on the sea. x holds the position reached by motion alone, while the image x also
     * carries parallax shifts, and render respawns the boat only when both are past its limits.
     * The image is drawn at (posY - tiposBarco[tipo]) * screenRatio, and scale multiplies
     * screenRatio (barcos[3] uses 0.75).
     */
    public class Barco {
        Image image;
        int tipo;
        float scale;
        float speed;
        float x, posY;
    }

    /**
     * Two filtered tilt channels. In portrait y follows pitch and x follows roll; render and
     * resize swap the two axes in landscape.
     */
    public class Gyro {
        Value x;
        Value y;
    }

    public static int myListVar = 0;
	/**
	 * Horizontal scroll offset handed to scrollImages at the end of create; 0.5 by default. Being
	 * static, one value is shared by every instance of this class.
	 *
	 * The pan handler keeps this offset within [0, 1]. The field is static, so every instance
	 * shares it.
	 */
    public static float mOffsetX = 0.5f;
    /**
     * Vertical camera offset used in landscape. render and resize centre the camera at height/2 +
     * (1280*screenRatio - height) * mOffsetY, so 1 puts the top of the view at the top of the
     * 1280-unit scene and 0 puts its bottom at 0. The pan handler changes it only when the screen
     * is wider than tall and keeps it within [0, 1].
     */
    public static float mOffsetY = 1.0f;

    /**
     * Pan mode: with 0, horizontal drags change mOffsetX; with any other value the pan handler
     * leaves mOffsetX alone.
     */
    public static int offsetTypeSETTINGS = 0;
    /**
     * When false, a tap in the top band of the screen shows a toast instead of changing the
     * weather.
     */
    public static boolean kindLwpSETTINGS = true;
    /**
     * Weather choice read by actualizaEscenario: 0 sets sun, 1 sets rain, 2 picks one at random on
     * each call, and 3 leaves metereologia as it is, so that sky taps in manageTouchEvents can
     * toggle it.
     */
    public static int weatherSETTINGS = 0;
    //VARIABLES
    public static boolean soundSETTINGS = true;
    /**
     * Number of birds simulated and drawn; 0 stops actualizaPajaros. The position arrays have
     * MAXnumeroPajarosSETTINGS rows and row 0 is the leader, so bird rows run from 1 to this
     * value, which must therefore stay at or below MAXnumeroPajarosSETTINGS - 1 (20).
     */
    public static int numeroPajarosSETTINGS = 9;
    /**
     * Rate at which actualizaPajaros advances the leader's phase n, multiplied there by
     * screenRatio and delta.
     */
    public static float speedSETTINGS = 30.0f;
    /**
     * Fireworks rule that getModoDia applies at night: 0 off, 1 on, 2 on only when
     * Calendar.DAY_OF_WEEK is above 5. With Java's numbering (Sunday 1 to Saturday 7) that means
     * Friday and Saturday.
     */
    public static int fuegosSETTINGS = 2;
    /**
     * Day/night source for getModoDia: 0 uses sunrise and sunset for the manual location, or fixed
     * clock hours when there is none; 1 forces day and 2 forces night.
     */
    public static int modoDiaNocheSETTINGS = 0;
    /**
     * Manual location for the sunrise/sunset calculation. getModoDia uses it only when both
     * latitude and longitude are non-null; otherwise it falls back to a clock window from 8:00 to
     * 19:00.
     */
    public static Float manualLongitude = null;
    public static Float manualLatitude = null;
    /**
     * Selects the render path. True blends tilt into horizontal scrolling and drives vertical
     * scrolling from tilt; false scrolls from mOffsetX alone through scrollImages.
     */
    public static boolean gyroSETTINGS = true;

	//SCROLL
    private float OLDmOffsetX = 0;
    /**
     * Horizontal offset already applied to the scene. Moving actors are shifted by the difference
     * between a new offset and this one, so it has to be updated after each scroll pass;
     * scrollImages and scrollImagesGyroX do that at their ends.
     */
    private float xOffset = 0.0f;
    /**
     * Tilt share of the offset already applied by scrollImagesGyroX, stored already multiplied by
     * 0.2.
     */
    private float xOffsetGyro = 0.0f;
    private float yOffset = 1.0f;
    private float xDown = -1.0f;
    /**
     * Set by resize when width exceeds height. It swaps pitch and roll for tilt input and enables
     * the vertical camera offset in render.
     */
    private boolean landscape;
    private boolean desp = false;
	//TAMAÑOS DE LA CAMARA
    private float screenRatio;
    float xpos;
    /**
     * Phase of the bird leader's path. actualizaPajaros advances it each step and
     * inicializaPajaros resets it to 0.
     */
    private float n;


    private Texture sueloPlazaTexture;
    private Image[] sueloPlazaImage;
    private Texture viaTexture;
    private Image[] viaImage;
    /**
     * Nine sea frames. render shows one of them at a time on both sea copies.
     */
    private Texture marTexture[];
	//MAR
	//Mar
    private Image marImage[][];
    private Texture marUpTexture;
    private Image marUpImage[];
    private Texture cespedDerTexture;
    private Image cespedDerImage;
    private Texture cespedCenTexture;
    private Image cespedCenImage;
    private Texture cespedIzqTexture;
    private Image cespedIzqImage;
	/**
	 * Objetos graficos.
	 */
    private Texture nubesBajasTexture;
	//FONDOS
	//Cielo
    private Image nubesBajasImage;
    private Image nubesBajasImage2;
    private Texture nubesMediasTexture;
    private Image nubesMediasImage;
    private Image nubesMediasImage2;
    private Texture nubesAltasTexture;
    private Image nubesAltasImage;
    private Image nubesAltasImage2;
    private Texture casasDelIzqCenTexture;
    private Image casasDelIzqCenImage;
    private Texture casasDelIzqCenVentanaTexture;
    private Image[] casasDelIzqCenVentanaImage;
    private Texture casasDelDerTexture;
    private Image casasDelDerImage;
    private Texture casasDelDerVentanaTexture;
    private Image[] casasDelDerVentanaImage;
    private Texture casasDelDerVentana2Texture;
    private Image[] casasDelDerVentana2Image;
    private Texture casasDelCenTexture;
    private Image casasDelCenImage;
    private Texture casasDelCenVentanaTexture;
	//Ventanas
    private Image[] casasDelCenVentanaImage;
    private Texture castilloTexture;
    private Image castilloImage;
    private Texture castilloVentanaTexture;
    private Image[] castilloVentanaImage;
    private Texture puenteTexture;
    private Image[] puenteImage;
    private Texture casasTrasIzqTexture;
	//Casas, castillo e iglesia
    private Image casasTrasIzqImage;
    private Texture casasTrasDerTexture;
    private Image casasTrasDerImage;
    private Texture cartelTexture[];
    private Image cartelImage[];
    private Texture arbolVerdeGrandeTexture;
    private Image arbolVerdeGrandeImage[];
    private Texture arbolAmarilloTexture;
	//Vegetación
    private Image arbolAmarilloImage[];
    private Texture casasDelIzqTexture;
    private Image casasDelIzqImage;
    private Texture casasDelIzqVentanaTexture;
    private Image[] casasDelIzqVentanaImage;
    private Texture iglesiaTexture;
    private Image iglesiaImage;
    private Texture fuenteAguaTexture;
    private Image fuenteAguaImage;
    private Texture setoFloresTexture;
    private Image setoFloresImage[];
    /**
     * Time gathered toward the next sea frame change. seaIndex is the visible frame, 0 to 8.
     */
    private float seaSlotAcu = 0.0f;
    private int seaIndex = 0;
    /**
     * Smoke size step per track; render scales the smoke image by 1 + 0.2 * step.
     */
    private int indiceHumo[];
    private Texture fuentePeanaTexture;
	//Fuente
    private Image fuentePeanaImage;
    private Texture fuenteChorroTexture[];
    private Image fuenteChorroImage[];
	//FUENTE
    private float fuenteSlotAcu = 0.0f;
    /**
     * Visible fountain jet frame, 0 to 3. A tap that turns the fountain off hides this frame, and
     * turning it on shows the same frame again.
     */
    private int fuenteIndex = 0;
    /**
     * Toggled by tapping the fountain base; while false the jet frames stop cycling.
     */
    private boolean fuenteON = true;
    private Texture vagonTexture[][];
    private Image vagonImage[][];
    private Texture mujerCarritoTexture[];
	//Mujer carrito
    private Image mujerCarritoImage[];
	//MUJERCARRITO
    private float mujerCarritoX;
    private Texture humoTexture[];
	//HUMO
    private Image humoImage[];
    /**
     * Time gathered per track toward the next smoke size change.
     */
    private float acuHumo[];
    /**
     * +1 or -1. It sets the sign of cloud motion in render and the slant of rain strokes; a tap on
     * the church flips it.
     */
    private float windDirection = 1.0f;
    private Texture fuegoTexture[];
    private Image fuegoImage[];
    /**
     * Time gathered toward the next fire frame change at night.
     */
    private float fuegoSlotAcu = 0.0f;
    private int fuegoIndex = 0;
    /**
     * Toggled by tapping the fire. While false the fire frame and its glow stay hidden and stop
     * flickering.
     */
    private boolean fuegoON = true;
    private Texture maquinaTexture[][];
    /**
     * Current engine image per track, null until render builds the first train.
     */
    private Image maquinaImage[];
    private Image lunaImage;
    private Texture lunaTexture;
	//IMÁGENES
    private Texture avionetaTexture[];
    private Image avionetaImage;
    private Texture barandillaTexture[];
    private Image barandillaImage[][];
    private Texture cochePoliciaTexture;
    private Image cochePoliciaImage[];
    private Texture[][] cocheTexture;
    private Image[][] cocheImage;
    private Texture[] cocheLuzTexture;
    private Image[] cocheLuzImage;
    private Texture gradienteCircularTexture;
    private Image gradienteLunaImage;
    private Texture carreteraTexture;
	//Carreteras, plaza y puente
    private Image[] carreteraImage;
    private Texture floresAmarillasTexture;
    private Image[] floresAmarillasImage;
    private Texture reflejoLunaTexture;
    private Image reflejoLunaImage;
    private Image gradienteFuegosArtificioImage;
    /**
     * Boat textures by [type][direction]. Index 0 is loaded from a "der" file and used for boats
     * that move right; index 1 is loaded from an "izq" file and used for boats that move left.
     */
    private Texture barcoTexture[][];
    private Image gradienteFuegoImage;
    /**
     * Start and end RGB of the current firework on a 0–255 scale. inicializarCohete chooses them
     * and ajustaColorFuegos blends between them as the explosion ages.
     */
    private float fuegoColorBase[];
    private float fuegoColorFin[];
	//FUEGOS
    private boolean fuegosArtificiales;
    /**
     * Type given to the next respawned boat. render advances it by one modulo tiposBarco.length,
     * so the types come in turn whichever boat is respawning.
     */
    private int indiceBarco = 3;
	//AVIONETA
    private float avionetaX = 0.0f;
    /**
     * +1 while the plane flies right and -1 while it flies left; render flips it at each turn.
     */
    private float signoVelocidadAvioneta = 1.0f;
	/**
	 * Only -1 or 1 gives a valid index in scrollImagesGyroX: -1 picks mujerCarritoImage[1] and 1
	 * picks mujerCarritoImage[0].
	 *
	 * This sign is also used as an image index in actualizaEscenario, so it must stay at -1 or +1.
	 */
    private int mujerCarritoSignoVelocidad = -1;
	//METEREOLOGIA
	//0: sol, 1: lluvia
    private int metereologia = 0;
    private Texture rayoTexture[];
    private Image rayoImage[];
    /**
     * Time since the last lightning change. While rayoON is set it times the 0.3 s flash;
     * otherwise it times the wait toward rayoNext.
     */
    private float rayoAcu = 0.0f;
    /**
     * Seconds to wait before the next flash. render sets 2 to 6 after a flash, and the weather tap
     * sets 1 to 5.
     */
    private float rayoNext = 3;
    /**
     * True while a flash image is shown. render then paints the sky band flat grey and skips the
     * dark rain overlay.
     */
    private boolean rayoON = false;
    /**
     * Which of the three flash images is visible.
     */
    private int rayoIndex = 0;
	//CARTELES
    private float cartelAcu = 0;
    /**
     * Sign animation state, 0 to 3, stepping through images 0, 1, 2, 1 in render.
     */
    private int cartelEstado = 0;
    private Texture policiaTexture[];
	//Policía
    private Image policiaImage[];
	//POLICIA
    private float policiaAcu = 0;
    /**
     * 1 while the tapped figure shows its second image; render sets it back to 0 after one second.
     */
    private int policiaEstado = 0;

    public Sound explosionSound;
    public Sound rayoBeforeSound;
    public Sound rayoAfterSound;
    public Sound trenSound;
    public Sound cocheSound;
    public Sound policiaSound;
    public Sound gaviotaSound;

	//ELEMENTOS DE ESCENA
	/* ___________________________________   sTAGE   __________________________________ */
    protected Stage stage;

    /**
     * Shared random source for animation choices. The birds' starting positions use Ran instead.
     */
    private Random mRnd = new Random();

    /**
     * Length in seconds of one tilt sampling slot.
     */
    private final float gyroSlot;
    /**
     * Tilt reading taken in resume. GYROmOffsetY measures vertical tilt relative to it.
     */
    private float gyroInicialY;
	//OFFSET DE LA CAMARA EN Y
    private float GYROmOffsetX, GYROmOffsetY;
    /**
     * Last vertical tilt offset handed to scrollImagesGyroY. render compares against it so layers
     * are not repositioned when nothing changed.
     */
    private float OLDGYROmOffsetY;
    /**
     * Time gathered toward the next tilt sample.
     */
    private float gyroAcu;
    /**
     * Requests one scrollImagesGyroY pass even if tilt has not changed. It is set when boats, cars
     * or trains are rebuilt at their default heights, and by resize and resume.
     */
    private boolean scrollGyroYDemand;

    private Texture pajaroTexture[][];
    /**
     * Bird images by [bird][wing frame 0–5][heading]. Heading 0 is used while the bird's
     * horizontal velocity is at or above 0 and 1 (the mirrored file) otherwise; one image per bird
     * is visible at a time.
     */
    private Image pajaroImage[][][];

    /**
     * Firework trails. Each fragment has a ring buffer of particulasMAX points, holding positions
     * here and velocities in the next two arrays, and iniciaParticulas rebuilds all of them at
     * each burst.
     */
    private float particulasX[][];
    private float particulasY[][];
    private float particulasVx[][];
    private float particulasVy[][];
    private float xOld[][];
    /**
     * Next write slot in each fragment's ring buffer.
     */
    private int particulasIndice[];
    /**
     * Number of ring slots that hold points for each fragment, capped at particulasMAX.
     */
    private int particulasUsadas[];
    /**
     * Bird positions. Row 0 is the moving leader that the other birds are pulled toward.
     */
    private double x[][];
    /**
     * Bird velocities. inicializaPajaros replaces this array, so every velocity is 0 again.
     */
    private double v[][];

    // Bandada de pájaros
    private Random Ran = new Random();
    /**
     * Upper bound on birds. create builds images and state objects for this many.
     */
    private int MAXnumeroPajarosSETTINGS = 21;
    /**
     * Firework positions and velocities. Index 0 is the rocket until it bursts; after the burst
     * the rows are fragments.
     */
    private double xcoh[][];
    private double vcoh[][];
    private double r;
    /**
     * Seconds per wing frame step.
     */
    private float SLOT_ALETEO = 0.04f;
    private boolean bandadasJuntas = false;      // no se juntan los pájaros
    /**
     * Random wait of up to 8 s before the next rocket, counted by fuegosArtificialesDelayAcu.
     */
    private float fuegosArtificialesDelay = 0;
    private float fuegosArtificialesDelayAcu = 0;

    /**
     * Value of ncoh at which a firework ends. While ncoh is at or above it no firework is drawn
     * and a new one may start; it starts at 0 while ncoh starts at 200, so the scene begins idle.
     */
    private float ncohInvisible;
	//NOCHE
    private float ncoh = 200;
    /**
     * Number of fragment rows allocated for each firework.
     */
    private int Ncoh = 200;
    private double k2;
    /**
     * Value of ncoh at which the rocket bursts, between 0.2 and 0.22; ncohInvisible is set to 3.5
     * times this value.
     */
    private float ncohexplosion;
    /**
     * Fragment count used by the burst loops. The last row is not drawn because those loops stop
     * one row short.
     */
    private int Npartcoh;
    private float ncohlimite = 0.7f;
    private boolean explosion = false;
    private double Tcoh = 0.2;

    private float deltaParticula = 0.05f;
    private float TParticula = 0.0f;
    /**
     * Ring size of each fragment's trail, 40 points.
     */
    private int particulasMAX = 8 * 5;

    /**
     * Wing animation state of one bird: acuAleteo gathers time toward the next frame, i is the
     * wing frame, j is the heading copy being shown, and dirAleteo is the step applied to i.
     */
    public class OldStateBird {
        float acuAleteo;
        int i = 0;
        int j = 0;
        /**
         * nextInt(2) returns 0 or 1, so this gives 0*2-1 = -1 or 1*2-1 = 1, a random sign. It
         * reads mRnd from the enclosing instance.
         *
         * This picks -1 or +1 at random for each bird.
         */
        int dirAleteo = mRnd.nextInt(2) * 2 - 1;
    }

    /**
     * One OldStateBird per possible bird, built in create.
     */
    private OldStateBird oldStateBird[];

    private int LAYER_VIA;
    /**
     * Z-index of the moon reflection. The four boat images are added right after it, so boats
     * rebuilt in render are put back at LAYER_MAR + 4 - i, which is their original slot.
     */
    private int LAYER_MAR;
	//CAPAS
    private int LAYER_CARRETERA;

    /**
     * One lane of cars. x is the lead car's position from motion alone, and render rebuilds the
     * lane only when both x and the lead image are past the limits. noche records whether the lane
     * was built at night, distancia holds each follower's gap, and tipoCoche indexes tiposCoche
     * and cocheTexture.
     */
    public class Carretera {
        float x = -10001;
        float speed;
        int numCoches = -1;
        boolean noche = false;
        float distancia[];
        int tipoCoche[];
    }

	//TRENES
	//Trenes
    private Tren trenes[];
	//BARCOS
    private Barco barcos[];
    /**
     * Car lengths per type, scaled by screenRatio. render uses them to space the cars in a lane
     * and to place headlights.
     */
    private float tiposCoche[];
	//CARRETERA
	//Coches
	// Le ponemos a cada tipo de VAGÓN unos determinados valores de anchura y altura
	/* ___________________________________   CARRETERA   __________________________________ */
    private Carretera carretera[];
    /**
     * Engine sizes by type, scaled by screenRatio.
     */
    private TipoElemento tiposMaquina[];
    /**
     * Wagon sizes by type; the last type is the one used for passenger trains.
     */
    private TipoElemento tiposVagon[];
	//arrays de alturas que debe tener cada barco
	//TIPOS DE ELEMENTOS
    private Float tiposBarco[];
    /**
     * Next sunrise, sunset or midnight computed by getModoDia; null when a fixed day or night mode
     * is set.
     */
    private Date nextModoDiaEvent;
    private Date dt = new Date();
	//Modo día/noche
    private boolean modoDia = true;
    /**
     * Sunrise and sunset found by the last getModoDia run with a manual location.
     */
    private Date todaySunrise = null;
    private Date todaySunset = null;
    /**
     * Tints: boats at night, sea at night, sea in rain, unnamed actors and vehicles at night, and
     * clouds at night and in rain.
     */
    private Color colorBarcosNoche = new Color(0.75f, 0.75f, 0.75f, 1.0f);
    private Color colorMarNoche = new Color(0.149019608f, 0.172549020f, 0.219607843f, 1.0f);
    private Color colorMarLluvia = new Color(0.7f, 0.7f, 0.7f, 1.0f);
    private Color colorGeneralNoche = new Color(0.5f, 0.5f, 0.5f, 1.0f);
    private Color colorNubesNoche = new Color(0.4f, 0.4f, 0.4f, 1.0f);
    private Color colorNubesLluvia = new Color(0.7f, 0.7f, 0.7f, 1.0f);
    private ShapeRenderer shapeRenderer;
    /**
     * Pending tap, or null when there is none.
     */
    private LastTouchEvent lastTouchEvent;

    /**
     * Set to true only at the end of a create() call that did not throw.
     */
    private Boolean loaded = false;
    /**
     * Blend of pan offset (80%) and tilt offset (20%). render uses it only to detect that either
     * value changed before it calls scrollImagesGyroX.
     */
    private float TOTALmOffsetX = 0;
    /**
     * Value of TOTALmOffsetX at the last horizontal tilt scroll.
     */
    private float OLDTOTALmOffsetX = 0;

	//GYRO
    private Gyro gyro;

    /**
     * Bridge supplied by the host for toasts and the settings menu.
     */
    ActionResolver actionResolver;

    /**
     * Stores the bridge and the tilt sampling slot. Every scene object is created later, in
     * create().
     */
    public MyGdxClass(ActionResolver actionResolver){
        this.actionResolver = actionResolver;
        gyroSlot = 0.05f;
        scrollGyroYDemand = false;
    }
	
	
	/**
	 * Loads textures and sounds, builds the actors in drawing order, and records the z-index
	 * anchors LAYER_MAR and LAYER_CARRETERA that render uses when it rebuilds boats and cars.
	 * Everything runs inside one try: an exception prints its stack trace and returns, leaving
	 * loaded false and any later field null. scrollImages(mOffsetX) runs near the end so the
	 * static scenery starts at the current offset.
	 */
	@Override
	public void create() {
	    loaded = false;
		try
        {

			//inicializa el estado del giroscopio
			//-------------------------------------------------
			gyro = new Gyro();

			// Holders for the two filtered tilt channels; render reads and updates them in each
			// sampling slot.
			gyro.x = new Value();
			gyro.y = new Value();
			
			// Seeds the filters with the current readings so the first filtered values start near
			// the real tilt.
			gyro.y.last = Gdx.app.getInput().getPitch();
			gyro.x.last = Gdx.app.getInput().getRoll();

			//inicializa el InputProcessor
			//-------------------------------------------------
			Gdx.input.setInputProcessor(new GestureDetector(new MyGestureListener()));


			//escala respecto a una resolucion base de 1280 pixeles en el lado mayor
			//-------------------------------------------------
	    	if (Gdx.graphics.getWidth()<=Gdx.graphics.getHeight()) {
	    		// Scale factor against a 1280-unit long side: a 1080x1920 screen gives 1920/1280 =
	    		// 1.5, and the unit positions below are multiplied by it.
	    		screenRatio=Gdx.graphics.getHeight()/1280.0f;
	    	}
	    	else {
	    		screenRatio=Gdx.graphics.getWidth()/1280.0f;
	    	}

				
	    	//inicializo el shapeRenderer
    		shapeRenderer=new ShapeRenderer();
    	
	

	        // Created with a zero-size viewport; resize() later gives it the real screen size.
	        stage = new Stage(0, 0, true);
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								LUNA
	        //----------------------------------------------------------------------------------------------------------------------------------
	        gradienteCircularTexture = new  Texture("gradientecircular.png");
	        gradienteCircularTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        
	        // The circular gradient texture is shared by three images: this moon glow, the fire
	        // glow and the firework flash.
	        gradienteLunaImage= new Image(gradienteCircularTexture);
	        gradienteLunaImage.setWidth(420*screenRatio);
	        gradienteLunaImage.setHeight(420*screenRatio);
	        gradienteLunaImage.setX(Gdx.graphics.getWidth()/2.0f - (280) *screenRatio);
	        gradienteLunaImage.setY((170+720)*screenRatio);
	        stage.addActor(gradienteLunaImage);
	        gradienteLunaImage.setName("gradienteCircular");
	        // Hidden by day; actualizaEscenario shows it at night in clear weather.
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
	        // Three lightning images. render shows one at a time, at a random x.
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
	        // Two copies of each cloud band. render keeps the first copy within one 1280-unit
	        // period and places the second one period beside it, so the band repeats as it wraps.
	        nubesBajasImage= new Image(nubesBajasTexture);
	        nubesBajasImage.setWidth(1280*screenRatio);
	        nubesBajasImage.setHeight(93*screenRatio);
	        nubesBajasImage.setX(0*screenRatio);
	        nubesBajasImage.setY((238+740)*screenRatio);

	        nubesBajasImage2= new Image(nubesBajasTexture);
	        nubesBajasImage2.setWidth(1280*screenRatio);
	        nubesBajasImage2.setHeight(93*screenRatio);
	        // The second low-cloud copy starts one period (1280 units) to the left of the first.
	        nubesBajasImage2.setX(-1280*screenRatio);
	        nubesBajasImage2.setY((238+740)*screenRatio);
	        stage.addActor(nubesBajasImage);
	        stage.addActor(nubesBajasImage2);
	        // The names tag actors for actualizaEscenario, which recolours or hides actors by
	        // name.
	        nubesBajasImage.setName("nubes");
	        nubesBajasImage2.setName("nubes");

	        //esto es para cambiar al modo de noche/dia (se comprueba cada 2 segundos)
	        nubesBajasImage.addAction(Actions.forever(
	        		Actions.sequence(
	        			Actions.delay(2.0f),
    					Actions.run(new Runnable(){
    						// Runs inside stage.act() every 2 s of stage time. The new mode is
    						// passed to actualizaEscenario before modoDia is updated, so during
    						// that call the argument holds the new mode while modoDia still holds
    						// the old one.
    						public void run(){
    							boolean newModoDia = getModoDia();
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
			for (int i = 0; i < avionetaTexture.length; i++) {
		        avionetaTexture[i]= new  Texture("avioneta"+i+".png");
		        avionetaTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
	        // Texture 0 is shown while the plane flies right; after a turn render rebuilds the
	        // image with texture 1 for the flight left.
	        avionetaImage= new Image(avionetaTexture[0]);
	        avionetaImage.setScale(screenRatio);
	        // avionetaX tracks motion alone, apart from the image x, which scrolling also shifts.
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
	        	marTexture[i]= new  Texture("mar0"+(i+1)+".jpg");
	        	marTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
	        	
	        }

	        //mar up
	        marUpImage= new Image[2];
	        // Two copies of the sea, 773 units apart, each with nine frame images stacked in the
	        // same place.
	        marImage = new Image[2][marTexture.length];
	        
	        for (int j=0;j<2;j++) {
	        	marUpImage[j]= new Image(marUpTexture);
	        	marUpImage[j].setScale(screenRatio);
	        	marUpImage[j].setX((0+773*j)*screenRatio);
	        	marUpImage[j].setY(907*screenRatio);
	        	stage.addActor(	marUpImage[j]);
	        	marUpImage[j].setName("mar");

	        	for (int i=0;i<marImage[j].length;i++) {
	        		marImage[j][i]= new Image(marTexture[i]);
	        		marImage[j][i].setScale(screenRatio);
	        		marImage[j][i].setX((0+773*j)*screenRatio);
	        		marImage[j][i].setY(730*screenRatio);
	        		// Only frame 0 starts visible; render then cycles through the frames.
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
			// The boats are added right after this image, so their slots are LAYER_MAR + 1 to
			// LAYER_MAR + 4.
			LAYER_MAR =	reflejoLunaImage.getZIndex();	//me guardo desde donde tira las olas

	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								BARCOS
	        //----------------------------------------------------------------------------------------------------------------------------------

	        barcoTexture = new Texture[5][2];
	        // Four boats on fixed rows. tiposBarco gives each boat type the vertical offset that
	        // is subtracted from its row.
	        barcos= new Barco[4];	
	        tiposBarco = new Float[5];
	        
	        tiposBarco[0] = 9f;
	        tiposBarco[1] = 14f;
	        tiposBarco[2] = 15f;
	        tiposBarco[3] = 26f;
	        tiposBarco[4] = 9f;

	        
	        // j = 0 loads the "der" image and j = 1 the "izq" image; render picks j from the
	        // random direction.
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

	        // barcos[3] is added first and so is drawn lowest of the four. The starting speeds of
	        // boats 3, 2, 1 and 0 are -7, -10, 13 and 15 units per second, scaled.
	        barcos[3]= new Barco();
	        barcos[3].posY=970;
	        barcos[3].scale=0.75f;
	        barcos[3].speed=-7*screenRatio;
	        barcos[3].image= new Image(barcoTexture[3][1]);
	        barcos[3].image.setScale(screenRatio*barcos[3].scale);
	        barcos[3].x = 1000f*screenRatio;
	        barcos[3].image.setX(barcos[3].x);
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

	        float muroAncho = 186*screenRatio;	//el ancho del muro
	        float acumulado = 0;
	        int numero = 1;
	        // Counts tiles to cover the longer screen side, then adds two: one for the partly
	        // visible tile and one for the scroll shift. Example: a 1080x1920 screen at
	        // screenRatio 1.5 gives a 279 px tile; seven steps reach 1953 ≥ 1920, so numero ends
	        // the loop at 8 and then becomes 10.
	        while (acumulado < Gdx.graphics.getWidth() || acumulado < Gdx.graphics.getHeight()	/*el caso de que esté dado la vuelta en modo retrato que llega hasta arriba*/) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        //le sumo dos porque se le suma uno mas y uno mas por el scroll
	    	 numero +=2;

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
	        // Two walking images. The one in use is at index (1 - sign) / 2, so sign -1 selects
	        // image 1 and sign +1 selects image 0.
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
	        mujerCarritoX= 1170*screenRatio;
	        // Matches the starting sign of -1: (1 - (-1)) / 2 = 1.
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
	        
	        // Six wing frames, each loaded from a normal file and an "i" file; actualizaPajaros
	        // uses index 1 while the bird's horizontal velocity is negative.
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

	        pajaroImage		= new Image[MAXnumeroPajarosSETTINGS][6][2];	//por cada pajaro: 6 frames y su version invertida
	        oldStateBird	= new OldStateBird[MAXnumeroPajarosSETTINGS];
	        int i,j;
	        // Each bird gets its own twelve images, so any frame of any bird can be shown or
	        // hidden on its own. They all start hidden.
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
	        // Six fire frames, hidden until night; render steps between them.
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
	        // Castle windows. Image 0, named ventana_ENCENDIDA, is lit every night; image 1, named
	        // ventana, is lit at random like the house windows.
	        castilloVentanaImage= new Image[2];
	        castilloVentanaImage[0]= new Image(castilloVentanaTexture);
	        castilloVentanaImage[0].setScale(screenRatio);
	        castilloVentanaImage[0].setY((266+496)*screenRatio);
	        castilloVentanaImage[0].setName("ventana_ENCENDIDA");
	        stage.addActor(castilloVentanaImage[0]);
	        
	        castilloVentanaImage[1] = new Image(castilloVentanaTexture);
	        castilloVentanaImage[1].setWidth(10*screenRatio);
	        castilloVentanaImage[1].setHeight(23*screenRatio);
	        castilloVentanaImage[1].setY((222+496)*screenRatio);
	        castilloVentanaImage[1].setName("ventana");
	        stage.addActor(castilloVentanaImage[1]);
	        
	        //ahora el gradiente del fuego
	        gradienteFuegoImage = new Image(gradienteCircularTexture);
	        // Glow behind the fire, drawn with low alpha; render varies that alpha while the fire
	        // burns.
	        gradienteFuegoImage.setWidth(150*screenRatio);
	        gradienteFuegoImage.setHeight(150*screenRatio);
	        gradienteFuegoImage.setY((290+496)*screenRatio);
	        stage.addActor(gradienteFuegoImage);
	        gradienteFuegoImage.setName("gradienteFuego");
	        gradienteFuegoImage.setColor(0xf8/255f, 0xde/255f, 0x1f/255f, 0.05f);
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
	        // Three yellow trees that wobble when tapped; each rotates about the centre set as its
	        // origin just below.
	        arbolAmarilloImage= new Image[3];
	        for(i=0;i<3;i++) {
	        	
		        arbolAmarilloImage[i]= new Image(arbolAmarilloTexture);
		        arbolAmarilloImage[i].setWidth(134*screenRatio);
		        arbolAmarilloImage[i].setHeight(106*screenRatio);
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
	        // Same tile count rule as the plaza floor, for the road strip.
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
	        
	        // Railing images by [texture][copy]: two textures, each placed twice by scrollImages.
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
	        // Seven windows for the left house, hidden by day and lit at random at night.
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
	        // Twelve windows in three rows of four; the y of each window is set just below.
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
		        // Created in the loop but added to the stage one at a time below, each with its
		        // own size and height.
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
			        // The first eight windows take the texture size scaled and the last four are
			        // sized 40x31; they sit in rows at y 452, 511 and 568 units.
			        casasDelDerVentanaImage = new Image[12];
			        for (i=0;i<casasDelDerVentanaImage.length;i++) {
			        	
			        	casasDelDerVentanaImage[i]= new Image(casasDelDerVentanaTexture);
			        	casasDelDerVentanaImage[i].setName("ventana");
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
			        // Same pattern with six windows: four are scaled and two are sized 31x38, in
			        // rows at 444, 502 and 560 units.
			        casasDelDerVentana2Image = new Image[6];
			        for (i=0;i<casasDelDerVentana2Image.length;i++) {
			        	casasDelDerVentana2Image[i]= new Image(casasDelDerVentana2Texture);
			        	casasDelDerVentana2Image[i].setName("ventana");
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
	        // Nine green trees. Trees 5 to 8 are added here, behind the central area, at 85%
	        // scale; trees 0 to 4 are added later in front.
	        numero=9;
	        arbolVerdeGrandeImage= new Image[numero];
	       
	        //los arboles 5..8 van al fondo; los 0..4 se crean luego en primer plano
	        for (i=5;i<numero;i++) {
	        	arbolVerdeGrandeImage[i]= new Image(arbolVerdeGrandeTexture);
	        	arbolVerdeGrandeImage[i].setScale(screenRatio*0.85f);
		        arbolVerdeGrandeImage[i].setY((347+13)*screenRatio);
		        arbolVerdeGrandeImage[i].setOriginX(arbolVerdeGrandeImage[i].getWidth()/2);	//esto es para que haga el scale desde el centro sino se salia
		        stage.addActor(arbolVerdeGrandeImage[i]);

	        }
	       
	        //----------------------------------------------------------------------------------------------------------------------------------
	        //								ZONA CENTRAL
	        //----------------------------------------------------------------------------------------------------------------------------------

	        cartelTexture = new Texture[3];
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
	        // The sign starts on image 0, the first state of render's cycle.
	        cartelImage[0].setVisible(true);
	        
	        policiaTexture = new Texture[3];
	        policiaImage= new Image[policiaTexture.length];
	        
			// Two figure images: image 0 is shown normally and image 1 for about one second after
			// a tap (see policiaEstado).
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
	        // Two police car copies, 2 units apart in y; resume shows or hides each one at random.
	        cochePoliciaImage = new Image[2];
			for (i=0;i<2;i++) {
		        cochePoliciaImage[i]= new Image(cochePoliciaTexture);
		        cochePoliciaImage[i].setScale(screenRatio);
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

	        
	        
	        // Four fountain jet frames; frame 0 starts visible.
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



	        // Two lanes: lane 0 moves right with positive speed and lane 1 moves left.
	        carretera = new Carretera[2];
	        tiposCoche = new float[6];
	        
	        cocheLuzTexture = new Texture[2];
	        cocheLuzImage = new Image[2];
	        
	        tiposCoche[0] = 135f*screenRatio;
	        tiposCoche[1] = 185f*screenRatio;
	        tiposCoche[2] = 146f*screenRatio;
	        tiposCoche[3] = 164f*screenRatio;
	        
	        tiposCoche[4] = 130f*screenRatio;
	        tiposCoche[5] = 230f*screenRatio;

	        for (i=0;i<2;i++) {
	        	carretera[i] = new Carretera();
	        	// Each lane has room for three cars: one type and one gap per slot.
	        	carretera[i].tipoCoche = new int[3];
	        	carretera[i].distancia = new float[3];
    	        cocheLuzTexture[i]= new  Texture("cocheluz"+i+".png");
    	        cocheLuzTexture[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	        
	        }
		    // Car textures by [type][direction]. Lane i uses direction i, so lane 0 gets "der"
		    // images.
		    cocheTexture = new Texture[tiposCoche.length][2];
		    // Car images by [lane][slot]; a lane holds up to three cars.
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



				// The starting positions of ±20000 units scaled lie beyond the respawn limits
				// (-600 to 2600 units), so on the first frame render replaces these cars with
				// newly built lanes.
				carretera[0].x = 20000f*screenRatio;
				carretera[0].numCoches = 2;
				carretera[0].speed = 150f*screenRatio;
				carretera[0].tipoCoche[0] = 1;
				carretera[0].tipoCoche[1] = 3;
				
				cocheImage[0][1] = new Image(cocheTexture[carretera[0].tipoCoche[1]][0]);
				cocheImage[0][1].setScale(screenRatio);
				// Gap between the two cars: nextInt(31) gives 0 to 30, so the gap is 10 to 40
				// units, scaled.
				carretera[0].distancia[1] = (10+ mRnd.nextInt(31)) * screenRatio;	//distancia entre los dos coches
				cocheImage[0][1].setX(carretera[0].x + tiposCoche[carretera[0].tipoCoche[0]] + carretera[0].distancia[1]);
				cocheImage[0][1].setY((265+mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[0][1]);
		
				cocheImage[0][0] = new Image(cocheTexture[carretera[0].tipoCoche[0]][0]);
				cocheImage[0][0].setScale(screenRatio);
				cocheImage[0][0].setX(carretera[0].x);
				cocheImage[0][0].setY((265 + mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[0][0]);
				
				carretera[1].x = -20000f*screenRatio;
				carretera[1].numCoches = 1;
				carretera[1].speed = -140f*screenRatio;
				// Lane 1 starts with a single car of type 4.
				carretera[1].tipoCoche[0] = 4;
				
				cocheImage[1][0] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
				cocheImage[1][0].setScale(screenRatio);

				cocheImage[1][0].setX(carretera[1].x);
				cocheImage[1][0].setY((308+mRnd.nextInt(4))*screenRatio);
				stage.addActor(cocheImage[1][0]);

	        // Placeholders parked at x = -1000, so each lane slot holds an actor before render
	        // builds the real lanes.
	        cocheImage[1][1] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[1][1].setScale(screenRatio);
	        cocheImage[1][1].setX(-1000f);
	        stage.addActor(cocheImage[1][1]);

	        cocheImage[1][2] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[1][2].setScale(screenRatio);
	        cocheImage[1][2].setX(-1000f);
	        stage.addActor(cocheImage[1][2]);
	        // This slot of lane 0 takes a lane 1 texture; render replaces slot images when it
	        // builds lane 0.
	        cocheImage[0][2] = new Image(cocheTexture[carretera[1].tipoCoche[0]][1]);
	        cocheImage[0][2].setScale(screenRatio);
	        cocheImage[0][2].setX(-1000f);
	        stage.addActor(cocheImage[0][2]);
	        
	        //cambio el z-index por si se cruzan coches que elijan uno u otro
	        LAYER_CARRETERA = fuenteChorroImage[fuenteChorroImage.length-1].getZIndex();
	        // Lane 1 cars go just above the last fountain jet and lane 0 cars three slots higher,
	        // so lane 0 is drawn in front. render keeps the same rule as LAYER_CARRETERA + 1 + (1
	        // - lane) * 3 + slot.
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
	        // Hedge tiles cover only the screen width, not the height.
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
	        	// Foreground trees at full scale, added after the hedge so they are drawn over it.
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
	        while (acumulado < Gdx.graphics.getWidth()) {
	        	acumulado = acumulado + muroAncho;
	        	numero ++;
	        }
	        // Same margin of two extra tiles as the other strips.
	        numero +=2;
        	
	        viaImage = new Image[numero];
	        for (i=0;i<viaImage.length;i++) {
	        	viaImage[i]= new  Image(viaTexture);
	        	// Rails are sized to 229x68 units rather than scaled, matching the 229-unit tile
	        	// width that scrollImages uses.
	        	viaImage[i].setWidth(229*screenRatio);
		        viaImage[i].setHeight(68*screenRatio);

	        	viaImage[i].setY((145+30)*screenRatio);
	        	stage.addActor(viaImage[i]);
	        }
	        LAYER_VIA =	viaImage[viaImage.length-1].getZIndex();

	        // Wagon textures by [direction][type]; direction 0 moves right.
	        vagonTexture = new Texture[2][4];
	        vagonImage = new Image[2][4];
	        for (i=0;i<2;i++) {
	        	for (j=0;j<vagonTexture[0].length;j++) {
	    	        if (i==0) {
	        			vagonTexture[i][j]= new  Texture("vagon0"+(j+1)+"der.png");
	    	        }
	    	        else {
	        			vagonTexture[i][j]= new  Texture("vagon0"+(j+1)+"izq.png");
	    	        }
	        		vagonTexture[i][j].setFilter(TextureFilter.Linear, TextureFilter.Linear);

		        }
	        }
	        
	        // Two engine types per direction.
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
	        // Room for five wagon types per train; render builds at most four wagons.
	        trenes [0].tipoVagon =new int[5];
	        trenes [1] = new Tren();
	        trenes [1].tipoVagon =new int[5];
	        
	        tiposMaquina = new TipoElemento[2];
	        
	        for (i=0;i<tiposMaquina.length;i++) {
	        	tiposMaquina[i] = new TipoElemento();
	        }
	        // Engine and wagon sizes in screen pixels, used to chain wagons: a right-moving wagon
	        // starts one wagon width to the left of the car ahead of it.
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
	        
		    // Smoke textures per track: 0 for the right-moving train and 1 for the left-moving
		    // one.
		    humoTexture[0] = new Texture("humoder.png");
		    humoTexture[1] = new Texture("humoizq.png");
	        for (i=0;i<2;i++) {
	        	// Smoke starts at size step 1; render then walks the step up and down.
	        	indiceHumo[i] = 1;
	        	acuHumo[i] = 0;
	        	humoImage[i] = new Image(humoTexture[i]);
		        humoImage[i].setScale(screenRatio);
		        // Parked off-screen until the track has a train.
		        humoImage[i].setX(-1000f);
		        stage.addActor(humoImage[i]);
	        }


		    //puente
	        puenteTexture = new Texture("puente2.jpg");
	        puenteTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	        // Bridge tiles at the very bottom of the scene (y of 1 unit).
	        muroAncho = 453*screenRatio;	//el ancho del muro
	        acumulado = 0;
	        numero = 1;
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
	        // Flash shown when a firework bursts, 600 units wide, centred on the burst by
	        // pintaFuegos.
	        gradienteFuegosArtificioImage.setWidth(600*screenRatio);
	        gradienteFuegosArtificioImage.setHeight(600*screenRatio);
	        stage.addActor(gradienteFuegosArtificioImage);
	        gradienteFuegosArtificioImage.setName("gradienteFuegosArtificio");
	        gradienteFuegosArtificioImage.setVisible(false);
	        
	        
	        // Needs oldStateBird and pajaroImage from above: it randomises bird positions and
	        // hides every bird image.
	        inicializaPajaros();

			//para que aparezcan los objetos en aquellas zonas del fondo que comienzan a verse en su desplazamiento inicial por defecto
	        scrollImages(mOffsetX);
	        
	       //cargamos sonidos

	        rayoBeforeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/trueno3.mp3"));
	        // Sounds are played only when soundSETTINGS is true; tap handlers show a toast instead
	        // when it is false.
	        rayoAfterSound = Gdx.audio.newSound(Gdx.files.internal("sounds/trueno4.mp3"));
	        cocheSound = Gdx.audio.newSound(Gdx.files.internal("sounds/bocina.mp3"));
	        trenSound = Gdx.audio.newSound(Gdx.files.internal("sounds/tren.mp3"));
	        explosionSound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.mp3"));
	        gaviotaSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gaviota.mp3"));
	        policiaSound = Gdx.audio.newSound(Gdx.files.internal("sounds/pito.mp3"));

        }
        catch (Exception e) {
        	// On failure create() returns before loaded is set, so loaded stays false.
        	e.printStackTrace();
        	return;
        }

  	    loaded = true;

	}
	
	
	/**
	 * Releases the textures listed here, then the stage and the shape renderer. A single try
	 * covers every call, so the first exception, such as one from a field that create() left null,
	 * is printed and the remaining releases are skipped.
	 */
	@Override
	public void dispose() {
		try{
		nubesBajasTexture.dispose();
		nubesMediasTexture.dispose();
		nubesAltasTexture.dispose();
		marUpTexture.dispose();
		for(int i=0; i<marTexture.length; i++){
			marTexture[i].dispose();
		}
		castilloTexture.dispose();
		iglesiaTexture.dispose();
		casasTrasIzqTexture.dispose();
		casasTrasDerTexture.dispose();
		casasDelIzqTexture.dispose();
		casasDelIzqCenTexture.dispose();
		casasDelCenTexture.dispose();
		casasDelDerTexture.dispose();
		sueloPlazaTexture.dispose();
		arbolAmarilloTexture.dispose();
		carreteraTexture.dispose();
		puenteTexture.dispose();
		setoFloresTexture.dispose();
		viaTexture.dispose();
		arbolVerdeGrandeTexture.dispose();
		for(int i=0; i<vagonTexture.length; i++){
			for(int j=0; j<vagonTexture[i].length; j++){
				vagonTexture[i][j].dispose();
			}
		}
		for(int i=0; i<maquinaTexture.length; i++){
			for(int j=0; j<maquinaTexture[i].length; j++){
				maquinaTexture[i][j].dispose();
			}
		}
		for(int i=0; i<barandillaTexture.length; i++){
			barandillaTexture[i].dispose();
		}
		cespedCenTexture.dispose();
		cespedIzqTexture.dispose();
		cespedDerTexture.dispose();
		floresAmarillasTexture.dispose();
		cochePoliciaTexture.dispose();
		fuentePeanaTexture.dispose();
		fuenteAguaTexture.dispose();
		for(int i=0; i<fuenteChorroTexture.length; i++){
			fuenteChorroTexture[i].dispose();
		}
		for(int i=0; i<barcoTexture.length; i++){
			for(int j=0; j<barcoTexture[i].length; j++){
				barcoTexture[i][j].dispose();
			}
		}
		for(int i=0; i<cocheTexture.length; i++){
			for(int j=0; j<cocheTexture[i].length; j++){
				cocheTexture[i][j].dispose();
			}
		}
		for(int i=0; i<pajaroTexture.length; i++){
			for(int j=0; j<pajaroTexture[i].length; j++){
				pajaroTexture[i][j].dispose();
			}
		}
		for(int i=0; i<humoTexture.length; i++){
			humoTexture[i].dispose();
		}
		for(int i=0; i<avionetaTexture.length; i++){
			avionetaTexture[i].dispose();
		}
		
		
		// The stage is disposed after the textures its images use.
		stage.dispose();
		shapeRenderer.dispose();
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Per-frame order: handle the pending tap, sample tilt and scroll if an offset changed, set
	 * the landscape camera, paint the sky band, move the animated actors, act and draw the stage,
	 * then paint rain and fireworks over it. The whole frame runs in one try, so an exception
	 * prints its trace and skips the rest of that frame.
	 */
	@Override
	public void render() {

		try {
			float delta = Gdx.graphics.getDeltaTime();

			// Clears to black; the sky is painted only as a rectangle over the band from 895 to
			// 1280 units.
			Gdx.gl20.glClearColor( 0, 0, 0, 1 );
			Gdx.gl20.glClear( GL20.GL_COLOR_BUFFER_BIT );


			// Runs first so that tap effects, such as a toggled fire or a changed weather, show in
			// this frame.
			manageTouchEvents();

			if(gyroSETTINGS){
				//GYRO: filtro paso bajo de la orientación cada 0.05s
				final float alfa=0.8f;
				// At most one sample per frame: a 0.12 s frame leaves 0.07 s in gyroAcu, so the
				// next frame samples again.
				gyroAcu+=delta;
				if(gyroAcu>=gyroSlot){
					gyroAcu-=gyroSlot;
					if(!landscape){
						// Low-pass filter: with last at 10 and a reading of 20 the result is
						// 0.8*10 + 0.2*20 = 12.
						gyro.y.act=alfa*gyro.y.last + 0.2f*Gdx.app.getInput().getPitch();
						gyro.x.act=alfa*gyro.x.last + 0.2f*Gdx.app.getInput().getRoll();
					}else{
						gyro.y.act=alfa*gyro.y.last + 0.2f*Gdx.app.getInput().getRoll();
						gyro.x.act=alfa*gyro.x.last + 0.2f*Gdx.app.getInput().getPitch();
					}
					// The offsets change only when the filtered value moves more than 0.5 from the
					// last accepted one, which needs a reading more than 2.5 away from it (0.2 ×
					// 2.5 = 0.5). last is updated only then.
					if(Math.abs(gyro.y.act-gyro.y.last)>0.5f){

						// Tilt relative to the resume reading maps linearly to [-1, 1] over 20
						// degrees: 30 against 20 gives 0.5, and 45 against 20 gives 1.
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

						// Roll maps to [0, 1]: 0 gives 0.5, and ±20 give 1 and 0. From 20 to 160
						// it holds at 1 (or 0 on the negative side); past 160 it restarts from 0.5
						// and climbs back to 1 at 180, so 170 gives 0.5 + 10/40 = 0.75.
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
				// For example, pan 0.5 and tilt 1.0 give 0.8*0.5 + 0.2*1.0 = 0.6.
				TOTALmOffsetX=(mOffsetX*0.8f)+(GYROmOffsetX*0.2f);
			}

			if(gyroSETTINGS){
				if(OLDTOTALmOffsetX!=TOTALmOffsetX){
					OLDTOTALmOffsetX=TOTALmOffsetX;
					// The tilt share is passed as 1 - GYROmOffsetX, so tilting moves the view in
					// the opposite direction from the raw mapping.
					scrollImagesGyroX(mOffsetX,1-GYROmOffsetX);
				}

				// Repositions y on a tilt change or on request, for example after a boat, car or
				// train was rebuilt at its default height.
				if(OLDGYROmOffsetY!=GYROmOffsetY || scrollGyroYDemand){
					scrollGyroYDemand=false;
					OLDGYROmOffsetY=GYROmOffsetY;
					scrollImagesGyroY(GYROmOffsetY);
				}
			}else{
					// Without tilt, scrolling runs only when the pan offset has changed since the
					// last pass.
					if(OLDmOffsetX!=mOffsetX){
						OLDmOffsetX=mOffsetX;
						scrollImages(mOffsetX);
					}

			}

			if(landscape){
				// Example: a 1920x1080 landscape screen at screenRatio 1.5 makes the scene 1920
				// high; mOffsetY 1 puts the centre at 540 + 840 = 1380, showing 840 to 1920. The
				// int cast keeps the camera on whole pixels.
				stage.getCamera().position.set(Gdx.graphics.getWidth() / 2f, (int) (Gdx.graphics.getHeight() / 2f + (1280 * screenRatio - Gdx.graphics.getHeight()) * mOffsetY), 0);
			}
			// During a flash the sky band is filled with one flat colour instead of the gradient.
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
					// Corner colours follow ShapeRenderer's order (bottom-left, bottom-right,
					// top-right, top-left), so the lower edge gets azulClaro and the top edge runs
					// from azulOscuro1 at the left to azulOscuro2 at the right.
					shapeRenderer.filledRect(0, 895 * screenRatio, Gdx.graphics.getWidth(), 385 * screenRatio,azulClaro,azulClaro,azulOscuro2,azulOscuro1);
					shapeRenderer.end();
				}else{
					// Night sky: azulClaro along the lower edge and azulOscuro along the top.
					Color azulClaro = new Color(0x27/255f,0x33/255f,0x49/255f, 1f);
					Color azulOscuro = new Color(0x00/255f,0x00/255f,0x00/255f, 1f);
					shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
					shapeRenderer.begin(ShapeType.FilledRectangle);
					shapeRenderer.filledRect(0, 895 * screenRatio, Gdx.graphics.getWidth(), 385 * screenRatio,azulClaro,azulClaro, azulOscuro, azulOscuro);
					shapeRenderer.end();
				}
			}

			// Speeds in scene units per second. Each is multiplied by screenRatio and delta, e.g.
			// 5 * 1.5 * 0.016 = 0.12 px per frame for the low clouds.
			float vNubesBajas=5;
			float vNubesMedias=10;
			float vNubesAltas=15;
			float vAvioneta=75;
			float vMujerCarrito=5;

			float seaSlot=0.2f;
			float fuenteSlot=0.1f;
			float humoSlot=0.1f;
			float fuegoSlot=0.1f;

			if (windDirection > 0) {

				// Keeps the first copy at or right of 0, so the wrap test below, which checks only
				// the right end, can bring it back within one period.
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
				// Wraps by one 1280-unit period; the second copy is then placed one period to the
				// left.
				if (nubesBajasImage.getX() >= 1280 * screenRatio) {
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

				// Leftward wind mirrors the rules: the first copy stays at or left of 0, wraps at
				// -1280 units, and the second copy sits one period to the right.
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
			// The image moves by the same step as avionetaX, so scroll shifts already on the image
			// are kept.
			avionetaImage.setX(avionetaImage.getX() + (signoVelocidadAvioneta * vAvioneta * screenRatio * delta));
			// Past 1481 units the plane turns: the image is rebuilt with the left-flying texture
			// at 1480 units and at the saved z-index, with the night tint at night or a random
			// tint by day.
			if (avionetaX > 1481 * screenRatio) {
				// Saved before remove(), because removing an actor gives up its place among the
				// stage's children.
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
				// Index of the image in use: sign -1 gives 1 and sign +1 gives 0. The walker moves
				// only by day.
				int indiceMC = (1 - mujerCarritoSignoVelocidad) / 2;
				mujerCarritoX += (mujerCarritoSignoVelocidad * vMujerCarrito * screenRatio * delta);
				mujerCarritoImage[indiceMC].setX(mujerCarritoImage[indiceMC].getX() + (mujerCarritoSignoVelocidad * vMujerCarrito * screenRatio * delta));
				// At 1500 units the walker turns: the current image is hidden, the sign flips, and
				// the other image is shown at the turning point.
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
			// Every 0.2 s both sea copies switch to the next of nine frames, a 1.8 s loop.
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
					// Each step moves the fire one or two frames forward at random and sets the
					// glow alpha to a value from 0.05 to just under 0.10.
					if (fuegoSlotAcu >= seaSlot) {
						fuegoSlotAcu -= fuegoSlot;
						fuegoImage[fuegoIndex].setVisible(false);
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
			// then back to the start, 6.6 s in all.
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
				// After a tap the figure shows image 1; one second later it returns to image 0.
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
			for (i = 0; i < 4; i++) {

				// A boat is respawned when its logical x is past -206 or 1486 units and its image
				// x is too; an image that is null also passes the image test.
				if (((barcos[i].x < -206 * screenRatio) || (barcos[i].x > 1486 * screenRatio)) && ((barcos[i].image == null) || (barcos[i].image.getX() > 1486 * screenRatio)
						|| (barcos[i].image.getX() < -206 * screenRatio))) {
					if (barcos[i].image != null) {
						barcos[i].image.remove();
					}
					// Direction 0 starts at -206 units and moves right; direction 1 starts at 1280
					// units (-206 + 1486) and moves left. Speed is 10 to 19 units per second,
					// scaled, with sign (sentido * -2) + 1.
					int sentido = mRnd.nextInt(2);
					indiceBarco = (indiceBarco + 1) % tiposBarco.length;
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
					// Puts the boat back in its original stage slot above the sea reflection, e.g.
					// barcos[0] at LAYER_MAR + 4.
					barcos[i].image.setZIndex(LAYER_MAR + 4 - i);
					// The new image has its default y, so the next tilt pass has to adjust it.
					scrollGyroYDemand=true;
				} else {
					// Logical x and image x advance by the same step, so scroll shifts on the
					// image are kept.
					barcos[i].x += (barcos[i].speed * delta);
					barcos[i].image.setX(barcos[i].image.getX() + (barcos[i].speed * delta));

				}
			}

			// Birds fly only by day, in clear weather, and when at least one is configured.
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
					// Advances the jet to the next of four frames every 0.1 s.
					fuenteSlotAcu -= fuenteSlot;
					fuenteChorroImage[fuenteIndex].setVisible(false);
					fuenteIndex = (fuenteIndex + 1) % 4;
					fuenteChorroImage[fuenteIndex].setVisible(true);
				}
			}

			float vCarretera=100;
			// COCHES
			int j;
			for (i = 0; i < 2; i++) {
				// A lane is rebuilt when both its logical x and its lead image are past -600 or
				// 2600 units.
				if (((carretera[i].x < -600 * screenRatio) || (carretera[i].x > 2600 * screenRatio)) && ((cocheImage[i][0] == null) || (cocheImage[i][0].getX() > 2600 * screenRatio) || (cocheImage[i][0].getX() < -600 * screenRatio))) {
					for (j = 0; j < carretera[i].numCoches; j++) {
						if (cocheImage[i][j] != null) {
							cocheImage[i][j].remove();
						}
					}

					if(cocheLuzImage[i]!=null){
						cocheLuzImage[i].remove();
					}

					carretera[i].noche = !modoDia;
					if(modoDia){
						// By day a lane gets one to three cars; at night it gets one.
						carretera[i].numCoches = mRnd.nextInt(3) + 1;
					}else{
						carretera[i].numCoches =1;
					}

					// Speed is 100 to 199 units per second, scaled. Lane 0 gets a plus sign and
					// starts at -600 units; lane 1 gets a minus sign and starts at 2000 units
					// (-600 + 2600).
					carretera[i].speed = (vCarretera + mRnd.nextInt((int)vCarretera)) * screenRatio * (1 - (i * 2));
					carretera[i].x = (-600 + (i * 2600)) * screenRatio;
					for (j = 0; j < carretera[i].numCoches; j++) {
						carretera[i].tipoCoche[j] = mRnd.nextInt(tiposCoche.length);
						cocheImage[i][j] = new Image(cocheTexture[carretera[i].tipoCoche[j]][i]);
						cocheImage[i][j].setScale(screenRatio);
						carretera[i].distancia[j] = (10 + mRnd.nextInt(31)) * screenRatio;
						if (j == 0) {
							cocheImage[i][j].setX(carretera[i].x);
						} else {
							// Followers trail the lead car. In lane 0, which moves right, each
							// follower goes to the left of the car ahead by its own length plus
							// its gap; in lane 1 it goes to the right by the previous car's length
							// plus the gap.
							if (i == 0) {
								cocheImage[i][j].setX(cocheImage[i][j - 1].getX() - tiposCoche[carretera[i].tipoCoche[j]] - carretera[i].distancia[j]);
							}else{
								cocheImage[i][j].setX(cocheImage[i][j - 1].getX() + tiposCoche[carretera[i].tipoCoche[j-1]] + carretera[i].distancia[j]);
							}
						}
						// Lane 1 runs 43 units higher, and each car gets 0 to 3 units of random
						// height.
						cocheImage[i][j].setY((265 + 43 * i + mRnd.nextInt(4)) * screenRatio);
						stage.addActor(cocheImage[i][j]);
						if (!modoDia) {
							cocheImage[i][j].setColor(colorGeneralNoche);
							cocheLuzImage[i]=new Image(cocheLuzTexture[i]);
							cocheLuzImage[i].setScale(2 * screenRatio);

							// One headlight per lane at night. Lane 0 places it at the car's right
							// end, ahead of a right-moving car; lane 1 places it 184 units (92 *
							// 2) left of the car's x.
							cocheLuzImage[i].setX(cocheImage[i][j].getX()-i*92*2*screenRatio+(1-i)*(tiposCoche[carretera[i].tipoCoche[j]]));
							cocheLuzImage[i].setY(cocheImage[i][j].getY()-10 * screenRatio);
							cocheLuzImage[i].setName("luz_ENCENDIDA");
							cocheLuzImage[i].setColor(1,1,1,0.3f);
							stage.addActor(cocheLuzImage[i]);
							cocheLuzImage[i].setZIndex(LAYER_CARRETERA+1+(1-i)*3+j);
						}else{
							// By day each car is darkened by a random 0–20%.
							float claroOscuro=0.2f*mRnd.nextFloat();
							cocheImage[i][j].setColor(1-claroOscuro,1-claroOscuro,1-claroOscuro, 1);
						}
						// Same layering rule as in create(): lane 1 slots sit above
						// LAYER_CARRETERA and lane 0 slots three higher.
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
							// Followers drift: each gap changes by plus or minus speed*delta/6 at
							// random and is clamped to 0..40, and the image moves by the lane step
							// plus the change in gap. With speed 150 and delta 0.016 the change is
							// ±0.4.
							carretera[i].distancia[j] += carretera[i].speed * delta * (1 - (mRnd.nextInt(2) * 2)) / 6;
							if (carretera[i].distancia[j] > 40) {
								carretera[i].distancia[j] = 40;
							} else if (carretera[i].distancia[j] < 0) {
								carretera[i].distancia[j] = 0;
							}
							cocheImage[i][j].setX(cocheImage[i][j].getX() + (carretera[i].speed * delta) + carretera[i].distancia[j] - oldDistance);
						} else {
							cocheImage[i][j].setX(cocheImage[i][j].getX() + (carretera[i].speed * delta));
							// At night the lane has one car, and its headlight moves with that
							// lead car.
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
			for (int sentido = 0; sentido < 2; sentido++) {
				// A train is rebuilt when both its logical x and its engine image are past -2000
				// or 4200 units; an engine that is still null also passes, which builds the first
				// trains.
				if (((trenes[sentido].x > 4200 * screenRatio) || (trenes[sentido].x < -2000 * screenRatio)) && ((maquinaImage[sentido] == null) || (maquinaImage[sentido].getX() > 4200 * screenRatio) || (maquinaImage[sentido].getX() < -2000 * screenRatio))) {
					if (maquinaImage[sentido] != null) {
						maquinaImage[sentido].remove();
					}
					// The engine type is chosen at random from the two available for this
					// direction.
					trenes[sentido].tipoMaquina = mRnd.nextInt(maquinaTexture[sentido].length);
					maquinaImage[sentido] = new Image(maquinaTexture[sentido][trenes[sentido].tipoMaquina]);
					maquinaImage[sentido].setScale(screenRatio);
					stage.addActor(maquinaImage[sentido]);
					if (!modoDia) {
						maquinaImage[sentido].setColor(colorGeneralNoche);
					}
					if (sentido == 0) {
						// Track 0 starts one engine length left of the screen, and track 1 at 2200
						// units, off to the right.
						trenes[sentido].x = -tiposMaquina[trenes[sentido].tipoMaquina].w;
						maquinaImage[sentido].setX(trenes[sentido].x);
					} else {
						trenes[sentido].x = 2200 * screenRatio;
						maquinaImage[sentido].setX(trenes[sentido].x);
					}
					// Track 0 runs at y 226 units and track 1 at 190.
					maquinaImage[sentido].setY((190 + 36 * (1 - sentido)) * screenRatio);
					humoImage[sentido].setY(maquinaImage[sentido].getY() + tiposMaquina[trenes[sentido].tipoMaquina].h);


					// By day a train carries passengers with chance 1/3 (nextInt(3) == 2); at
					// night it never does.
					boolean pasageros = false;
					if (modoDia) {
						if (mRnd.nextInt(3)==2) pasageros = true;
					}

					// Removes the previous wagons. numVagones is -1 before the first train, so
					// nothing is removed then.
					for (i = 0; i < trenes[sentido].numVagones; i++) {
						if (vagonImage[sentido][i] != null) {
							vagonImage[sentido][i].remove();
						}
					}
					if (pasageros){
						// Passenger trains get one or two wagons of the last type; other trains
						// get one to four wagons drawn from the other three types (nextInt(length
						// - 1)).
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
								// Track 0 wagons chain leftward from the engine. toBack moves each
								// one to the start of the actor list, so it is drawn before all
								// other actors.
								vagonImage[sentido][i].setX(vagonImage[sentido][i - 1].getX() - tiposVagon[trenes[sentido].tipoVagon[i]].w);
							} else {
								vagonImage[sentido][i].setX(maquinaImage[sentido].getX() - tiposVagon[trenes[sentido].tipoVagon[i]].w);
							}
							vagonImage[sentido][i].toBack();
						} else {
							if (i != 0) {
								// Track 1 wagons chain rightward, each starting one engine length
								// or one previous-wagon length further on.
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
						// After track 0 is rebuilt, the track 1 engine, wagons and smoke are
						// brought to the front so that track stays drawn over track 0.
						if (maquinaImage[1] != null) {
							maquinaImage[1].toFront();
						}
						for (i = 0; i < trenes[1].numVagones; i++) {
							if (vagonImage[1][i] != null) vagonImage[1][i].toFront();
						}
						humoImage[1].toFront();
					}
					// 200 to 300 units per second, multiplied by screenRatio when applied; track 1
					// runs left.
					trenes[sentido].speed = vTrenes + (mRnd.nextFloat() * 100);
					if (sentido == 1) {
						trenes[sentido].speed *= -1;
					}
					scrollGyroYDemand=true;
				} else {
					// Unlike car speed, train speed is multiplied by screenRatio at each step.
					trenes[sentido].x += (trenes[sentido].speed * delta) * screenRatio;
					maquinaImage[sentido].setX(maquinaImage[sentido].getX() + (trenes[sentido].speed * delta) * screenRatio);
					for (i = 0; i < trenes[sentido].numVagones; i++) {
						vagonImage[sentido][i].setX(vagonImage[sentido][i].getX() + (trenes[sentido].speed * delta) * screenRatio);
					}
					acuHumo[sentido] += delta;
					if (acuHumo[sentido] > humoSlot) {
						acuHumo[sentido] -= humoSlot;
						// Every 0.1 s the smoke step moves by one: a coin picks up or down,
						// reversing at the bounds. After the first change it stays between 2 and
						// 5, so the scale stays between 1.4 and 2.0.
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
						// Track 0 places the smoke near the engine's right end, pulled back by 39
						// times the smoke scale plus 78 units; track 1 places it 78 units from the
						// engine's left end.
						humoImage[sentido].setX(maquinaImage[sentido].getX() + tiposMaquina[trenes[sentido].tipoMaquina].w - 39 * (1 + 0.2f * indiceHumo[sentido] ) -  78 * screenRatio);
					} else {
						humoImage[sentido].setX(maquinaImage[sentido].getX() + 78 * screenRatio);
					}
				}
			}

			// act() runs the actions, such as the day/night check and tree wobbles. Rain and
			// fireworks are painted after draw() so they lie over the scene.
			stage.act( delta );
			stage.draw();

			//RAYOS
			if(metereologia==1){
				rayoAcu+=delta;
				if(rayoON){
					if(rayoAcu>0.3f){
						rayoAcu=0;
						rayoON=false;
						// The next flash comes 2 to 6 seconds later.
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
						// Random x from 0 up to the screen width less 200 units.
						rayoImage[rayoIndex].setX(mRnd.nextFloat()*(Gdx.graphics.getWidth() - 200*screenRatio));
						rayoImage[rayoIndex].setVisible(true);
						rayoAcu=0;
						if(soundSETTINGS){
							rayoBeforeSound.play();
						}
					}
				}

				// Blending lets the 0.3-alpha overlay and the 0.5-alpha drops show the scene
				// beneath them.
				Gdx.gl20.glEnable(GL20.GL_BLEND);
				Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				if(!rayoON){
					shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
					shapeRenderer.begin(ShapeType.FilledRectangle);
					shapeRenderer.setColor(0,0,0,0.3f);
					// Darkens the whole visible screen; its bottom edge follows the landscape
					// camera offset.
					shapeRenderer.filledRect(0, (1280 * screenRatio - Gdx.graphics.getHeight()) * mOffsetY, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					shapeRenderer.end();
				}
				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(1, 1, 1, 0.5f);
				// 300 × screenRatio drops are drawn each frame at new random places over the
				// visible area. Each is a short stroke whose upper end leans 5 units to the side
				// opposite windDirection.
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
					// A new rocket may start only after the previous firework has ended and a
					// random 0–8 s wait has passed.
					if(ncoh>=ncohInvisible){
						fuegosArtificialesDelayAcu+=delta;
						if(fuegosArtificialesDelayAcu>fuegosArtificialesDelay){
							fuegosArtificialesDelayAcu=0;
							fuegosArtificialesDelay=mRnd.nextFloat()*8;
							inicializarCohete();
						}
					}
				}
				// Called on each night frame; it returns at once when no firework is running.
				pintaFuegos(delta);
			}


		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Sets the viewport, places the camera and re-seeds the tilt filter for the new orientation,
	 * resets the sea copies to their absolute x for the current offset, and calls
	 * scrollImages(xOffset). Because xOffset is unchanged, moving actors get a zero increment
	 * while the scenery is placed again for the new screen width.
	 */
	@Override
	public void resize(int width, int height) 
	{
		stage.setViewport(width, height, true);
		
		//DEPENDIENDO DE LA ORIENTACION
        if(width>height)
        {
        	landscape = true;
        	
        	//POSICIONAMIENTO INICIAL DE LA CAMARA EN Y
        	stage.getCamera().position.set(width/2.0f, (int)(height/2.0f + (1280.0f*screenRatio - height)*mOffsetY), 0);
        	
        	//POSICIONAMIENTO INICIAL DEL GYRO EN Y
        	if(gyroSETTINGS)
        	{
	        	// In landscape the inputs are swapped, roll feeding y and pitch feeding x, as in
	        	// render.
	        	gyro.y.act = gyro.y.last*0.8f + (Gdx.app.getInput().getRoll())*0.2f;
	    		gyro.x.act = gyro.x.last*0.8f + (Gdx.app.getInput().getPitch())*0.2f;

	    		// Forces one vertical tilt pass from 0 on the next frame.
	    		OLDGYROmOffsetY = 0.0f;
	        	GYROmOffsetY = 0.0f;
	        	scrollGyroYDemand = true;
        	}
        }
        else
        {
        	landscape = false;
        	
        	//POSICIONAMIENTO INICIAL DE LA CAMARA EN Y
        	stage.getCamera().position.set(width/2.0f, (int)(height/2.0f), 0);
        	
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
			// The sea copies are set from their base x (0 and 773 units) instead of shifted,
			// because the shift size depends on the screen width, which has just changed.
			marUpImage[j].setX((j*773.0f + 0.0f)*screenRatio + getIncXposImagesAjusteInicial(1280.0f, xOffset));
			
			for(int i=0; i<9; i++)
				marImage[j][i].setX((j*773.0f + 0.0f)*screenRatio + getIncXposImagesAjusteInicial(1280.0f, xOffset));	
		}
		scrollImages(xOffset);
	}

	@Override
	public void pause() {
	}


	/**
	 * Recomputes day or night, records the tilt reference for the current orientation, shows each
	 * police car with chance 1/2, and reapplies the scene through actualizaEscenario.
	 */
	@Override
	public void resume() {
		modoDia = getModoDia();
		//POSICIONAMIENTO INICIAL DEL GYRO EN Y
    	if(gyroSETTINGS)
    	{
			// The reference uses the same axis that render maps to the vertical offset in this
			// orientation.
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
			if (mRnd.nextBoolean() == true)
				cochePoliciaImage[i].setVisible(true);
			else
				cochePoliciaImage[i].setVisible(false);
		}
		
		actualizaEscenario(modoDia);
	}
	
	/**
	 * Shift to add to an actor that is already moving when the offset changes from xOffset to
	 * newOffset. A layer's travel is its reference width scaled minus the screen width, never
	 * below 0. Example: reference 1700, screenRatio 1, width 1080 gives a travel of 620, so going
	 * from 0.5 to 0.6 shifts the actor by -62 px.
	 */
	public float getIncXposImages(float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		// A layer no wider than the screen does not move.
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		return 0.0f-(newOffset-xOffset)*mCenterXScroll*2;
	}
	
	/**
	 * Increment form of getXposImagesGyro. With delante the shift follows offset plus tilt share;
	 * without it the shift follows offset plus (0.2 - tilt share), so sky, sea, plane and boats
	 * move against the tilt while nearer layers move with it. Example with travel 620, going from
	 * 0.4/0.05 to 0.4/0.1: delante gives -31, otherwise +31.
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
	
	/**
	 * Absolute x for static scenery under tilt: base x scaled, minus the combined offset times the
	 * travel. Without delante the tilt share enters as 0.2 - tilt.
	 */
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
	 * Absolute shift for an offset measured from 0, used when resize resets the sea copies.
	 */
	public float getIncXposImagesAjusteInicial(float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		return 0.0f-newOffset*mCenterXScroll*2;
	}
	
	
	/**
	 * Absolute x for static scenery: base x scaled, minus offset times travel. Example: base 690,
	 * reference 1700, screenRatio 1 and width 1080 at offset 0.5 give 690 - 0.5 × 620 = 380.
	 */
	public float getXposImages(float x, float horizon, float newOffset)
	{
		float mCenterXScroll = (horizon*screenRatio-Gdx.graphics.getWidth())/2;
		if(mCenterXScroll < 0) mCenterXScroll = 0;
		return screenRatio*x + (0.0f-newOffset)*mCenterXScroll*2;
	}
	
	/**
	 * Applies a pan offset to the layers. Moving actors (clouds, plane, walker, sea, boats, cars,
	 * trains) get increments from xOffset, static scenery gets an absolute x, and repeated strips
	 * are laid as tiles. The reference width given for each layer sets its depth: wider references
	 * travel further. xOffset is stored at the end, so a second call with the same value leaves
	 * the moving actors in place.
	 */
	public void scrollImages(float newOffset)
	{
		nubesBajasImage.setX(nubesBajasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesBajasImage2.setX(nubesBajasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		nubesMediasImage.setX(nubesMediasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesMediasImage2.setX(nubesMediasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		nubesAltasImage.setX(nubesAltasImage.getX() + getIncXposImages(1200.0f, newOffset));
		nubesAltasImage2.setX(nubesAltasImage2.getX() + getIncXposImages(1200.0f, newOffset));
		
		avionetaImage.setX(avionetaImage.getX() + getIncXposImages(1280.0f, newOffset));
		
		int indiceMC = (1-mujerCarritoSignoVelocidad)/2;
		// Only the walker image in use is shifted; the hidden one keeps its old x.
		mujerCarritoImage[indiceMC].setX(mujerCarritoImage[indiceMC].getX() + getIncXposImages(1625.0f, newOffset));
		
		for(int j=0; j<2; j++)
		{
			marUpImage[j].setX(marUpImage[j].getX() + getIncXposImages(1280.0f, newOffset));
			
			for(int i=0; i<marTexture.length; i++)
				marImage[j][i].setX(marImage[j][i].getX() + getIncXposImages(1280.0f, newOffset));	
		}
		
		for(int i=0; i<4; i++)
		{
			if(barcos[i].image != null)
				barcos[i].image.setX(barcos[i].image.getX() + getIncXposImages(1200.0f, newOffset));
		}
		
		float muroAncho, acumulado;
		
		//CARRETERA
		muroAncho = 116.0f*screenRatio;
		// Tiles are laid from a start that moves 9 tile widths over the full offset range, folded
		// into (-tile, 0]. Offset 0.5 with a 116 px tile gives -522, which becomes -58 after four
		// additions.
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
		// The plaza floor moves 4.5 tile widths over the full range, the bridge 3.5, the hedge 4
		// and the rails 7, so each strip scrolls at its own rate.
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
		// Example: offset 1 with 453 px tiles gives -1585.5, which folds to -226.5 after three
		// additions.
		acumulado = 0.0f-3.5f*newOffset*muroAncho;
		while(acumulado <= (-muroAncho))
			acumulado += muroAncho;
		
		for(int i=0; i<puenteImage.length; i++)
		{
			puenteImage[i].setX(acumulado);
			acumulado += muroAncho;
		}
		
		
		// When the screen width is the long side it equals 1280 × screenRatio, so layers with
		// reference 1280 do not move; nearer layers use larger references and travel further.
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
			// Cars, reference 2000, and trains, reference 2200, are moving actors and so get
			// increments.
			for(int j=0; j<carretera[i].numCoches; j++)
			{
				if(cocheImage[i][j] != null)
					cocheImage[i][j].setX(cocheImage[i][j].getX() + getIncXposImages(2000.0f, newOffset));
			}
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
			// Skips a track until its first train exists (x still -10001).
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
			// Windows and fire are placed only while modoDia is false; by day they are hidden and
			// keep their last x.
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
		
		// Stored last, so the next call measures its increments from here.
		this.xOffset = newOffset;
	}

	/**
	 * Tilt form of scrollImages, with the pan offset counting 80% and the tilt offset 20%.
	 * Example: pan 0.5 and tilt argument 0.25 give 0.4 and 0.05; near layers then use 0.45 and far
	 * layers 0.2 - 0.05 + 0.4 = 0.55.
	 */
	public void scrollImagesGyroX(float offsetScroll, float offsetGyro) {
		float xOffsetGyroReal;
		float xOffsetReal = offsetScroll * 0.8f;
		xOffsetGyroReal = offsetGyro * 0.2f;
		
	/********************************************/
	/*				Nubes  y avioneta			*/
	/********************************************/
		nubesBajasImage.setX(nubesBajasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesBajasImage2.setX(nubesBajasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesMediasImage.setX(nubesMediasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesMediasImage2.setX(nubesMediasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesAltasImage.setX(nubesAltasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesAltasImage2.setX(nubesAltasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		avionetaImage.setX(avionetaImage.getX()
				+ getIncXposImagesGyro(1280.0f, xOffsetReal,
						xOffsetGyroReal, false));
		
		int j, i;
		
	/********************************************/
	/*		  Mujer en carrito					*/
	/********************************************/
		// indice 0 o 1 segun el sentido de la velocidad
		i = (1 - mujerCarritoSignoVelocidad) / 2;
		// The walker moves with the near layers.
		mujerCarritoImage[i].setX(mujerCarritoImage[i].getX()
				+ getIncXposImagesGyro(1625.0f, xOffsetReal,
						xOffsetGyroReal, true));
		
	/********************************************/
	/*					  Mar					*/
	/********************************************/
		for (j = 0; j < 2; j++) {
			// The sea copies are placed absolutely at 0 and 773 units rather than shifted.
			marUpImage[j]
					.setX(getXposImagesGyro(773.0f * j + 0.0f, 1280.0f,
							xOffsetReal, xOffsetGyroReal, false));
			for (i = 0; i < marTexture.length; i++)
				marImage[j][i].setX(getXposImagesGyro(773.0f * j + 0.0f,
						1280.0f, xOffsetReal, xOffsetGyroReal, false));
		}
	/********************************************/
	/*					  Barcos				*/
	/********************************************/
		for (i = 0; i < 4; i++)
			if (barcos[i].image != null) {
				barcos[i].image.setX(barcos[i].image.getX()
						+ getIncXposImagesGyro(1200.0f, xOffsetReal,
								xOffsetGyroReal, false));
			}
	/********************************************/
	/*					  Muros					*/
	/********************************************/
		float xIni, anhoImage;
		
		anhoImage = 116.0f * screenRatio;
		// Tiles use the summed offset; the near/far split does not apply to them.
		xIni = (-9.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < carreteraImage.length; i++) {
			carreteraImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		anhoImage = 186.0f * screenRatio;
		xIni = (-4.5f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < sueloPlazaImage.length; i++) {
			sueloPlazaImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		anhoImage = 453.0f * screenRatio;
		xIni = (-3.5f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < puenteImage.length; i++) {
			puenteImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		casasTrasIzqImage.setX(getXposImagesGyro(0, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		casasTrasDerImage.setX(getXposImagesGyro(1048, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		castilloImage.setX(getXposImagesGyro(440, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		iglesiaImage.setX(getXposImagesGyro(150, 1500.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*		  Mobiliario urbano colocable		*/
	/********************************************/
		arbolAmarilloImage[0].setX(getXposImagesGyro(530, 1500.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolAmarilloImage[1].setX(getXposImagesGyro(470, 1600.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolAmarilloImage[2].setX(getXposImagesGyro(1050, 1600.0f, xOffsetReal,xOffsetGyroReal, true));
		cochePoliciaImage[0].setX(getXposImagesGyro(735, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		cochePoliciaImage[1].setX(getXposImagesGyro(860, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		policiaImage[0].setX(getXposImagesGyro(980, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		policiaImage[1].setX(getXposImagesGyro(980, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedCenImage.setX(getXposImagesGyro(765, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedIzqImage.setX(getXposImagesGyro(0, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedDerImage.setX(getXposImagesGyro(1230, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		floresAmarillasImage[0].setX(getXposImagesGyro(780, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		floresAmarillasImage[1].setX(getXposImagesGyro(1030, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[0][0].setX(getXposImagesGyro(490, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[1][0].setX(getXposImagesGyro(655, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[0][1].setX(getXposImagesGyro(1010, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[1][1].setX(getXposImagesGyro(1160, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelIzqImage.setX(getXposImagesGyro(0, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelIzqCenImage.setX(getXposImagesGyro(440, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelCenImage.setX(getXposImagesGyro(690, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelDerImage.setX(getXposImagesGyro(1232, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Arboles					*/
	/********************************************/
		arbolVerdeGrandeImage[5].setX(getXposImagesGyro(10, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[6].setX(getXposImagesGyro(360, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[7].setX(getXposImagesGyro(1350, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Cartel					*/
	/********************************************/
		for (i = 0; i < 3; i++)
			cartelImage[i].setX(getXposImagesGyro(1590, 1850.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[8].setX(getXposImagesGyro(1680, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		fuentePeanaImage.setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		fuenteAguaImage.setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		for (i = 0; i < 4; i++)
			fuenteChorroImage[i].setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Carreteras				*/
	/********************************************/
		for (i = 0; i < 2; i++) {
			for (j = 0; j < carretera[i].numCoches; j++)
				if (cocheImage[i][j] != null)
					cocheImage[i][j].setX(cocheImage[i][j].getX()
							+ getIncXposImagesGyro(2000.0f, xOffsetReal,
									xOffsetGyroReal, true));
			if (!modoDia) {
				if (cocheLuzImage[i] != null)
					cocheLuzImage[i].setX(cocheLuzImage[i].getX()
							+ getIncXposImagesGyro(2000.0f, xOffsetReal,
									xOffsetGyroReal, true));
			}
		}
		
	/********************************************/
	/*			  Mobiliario urbano			 	*/
	/********************************************/
		anhoImage = 295.0f * screenRatio;
		xIni = (-4.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < setoFloresImage.length; i++) {
			setoFloresImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		arbolVerdeGrandeImage[0].setX(getXposImagesGyro(20, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[1].setX(getXposImagesGyro(400, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[2].setX(getXposImagesGyro(800, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[3].setX(getXposImagesGyro(1400, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[4].setX(getXposImagesGyro(1850, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*				Vias ferroviarias			*/
	/********************************************/
		anhoImage = 229.0f * screenRatio;
		xIni = (-7.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < viaImage.length; i++) {
			viaImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
	/********************************************/
	/*				Trenes y vagones			*/
	/********************************************/
		for (j = 0; j < 2; j++) {
			if (trenes[j].x != -10001.0f) {
				if (maquinaImage[j] != null)
					maquinaImage[j].setX(maquinaImage[j].getX()
							+ getIncXposImagesGyro(2200.0f, xOffsetReal,
									xOffsetGyroReal, true));
				for (i = 0; i < trenes[j].numVagones; i++)
					if (vagonImage[j][i] != null) {
						vagonImage[j][i].setX(vagonImage[j][i].getX()
								+ getIncXposImagesGyro(2200.0f, xOffsetReal,
										xOffsetGyroReal, true));
					}
			}
		}
		
	/********************************************/
	/*				Modo nocturno				*/
	/********************************************/
		if (!modoDia) {
			casasDelCenVentanaImage[0].setX(getXposImagesGyro(745, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[1].setX(getXposImagesGyro(794, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[2].setX(getXposImagesGyro(854, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[3].setX(getXposImagesGyro(956, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[4].setX(getXposImagesGyro(1017, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[5].setX(getXposImagesGyro(1065, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[0].setX(getXposImagesGyro(60, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[1].setX(getXposImagesGyro(108, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[2].setX(getXposImagesGyro(157, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[3].setX(getXposImagesGyro(209, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[4].setX(getXposImagesGyro(262, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[5].setX(getXposImagesGyro(314, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[6].setX(getXposImagesGyro(364, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[0].setX(getXposImagesGyro(449, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[1].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[2].setX(getXposImagesGyro(492, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[3].setX(getXposImagesGyro(512, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[4].setX(getXposImagesGyro(448, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[5].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[6].setX(getXposImagesGyro(492, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[7].setX(getXposImagesGyro(512, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[8].setX(getXposImagesGyro(448, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[9].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[10].setX(getXposImagesGyro(491, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[11].setX(getXposImagesGyro(511, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[0].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[1].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[2].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[3].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[4].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[5].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[6].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[7].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[8].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[9].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[10].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[11].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[0].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[1].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[2].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[3].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[4].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[5].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			castilloVentanaImage[0].setX(getXposImagesGyro(770, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			castilloVentanaImage[1].setX(getXposImagesGyro(766, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			// The fuegoImage loop assumes at least 6 entries; all six share one base x, and the
			// gradient sits at its own base.
			for (i = 0; i < 6; i++)
				fuegoImage[i].setX(getXposImagesGyro(607, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			gradienteFuegoImage.setX(getXposImagesGyro(548, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		}
		// Both shares are stored so the next call's increments start from them.
		xOffset = xOffsetReal;
		xOffsetGyro = xOffsetGyroReal;
	}

    /**
     * Runs one step of a spring flock. A leader in row 0 follows a Lissajous path; each bird is
     * pulled toward the leader, pulled or pushed by five random flockmates around a 50-unit rest
     * distance, damped, and moved with the fixed step T rather than delta. Then each bird's old
     * image is hidden and the image for its wing frame and heading is shown at its new place.
     */
    public void actualizaPajaros(float delta) {
        int I, J, K, p;
        double Frepx, Frepy;
        double kdamp = 1.1;
        double l0 = 50;
        double T = 0.005;
        double A = 1;
        double r;
        double l;
        double k2;

        // Row 0 is left unused; rows 1 to numeroPajarosSETTINGS hold the forces.
        double[][] Fatt = new double[numeroPajarosSETTINGS + 1][2];

        // Leader path: x swings across half the screen width with frequency 8nT, and y over a
        // tenth of the visible top height with frequency 6nT.
        x[0][0] = Gdx.graphics.getWidth() * 0.5f * Math.cos(n * 8.0f * T);
        x[0][1] = (Gdx.graphics.getHeight() + (1280.0f * screenRatio - Gdx.graphics.getHeight()) * mOffsetY) * 0.1f * Math.sin(n * 6.0f * T);

        // r, from 1.01 to 1.03, divides velocities as damping; k2, from 0.4 to 1.6, scales the
        // flockmate springs. Both vary slowly with n.
        r = 1.02 + 0.01 * Math.sin(n / 10);
        k2 = 1.0 + 0.6 * Math.sin(n / 10);
        // n advances by screenRatio × delta × speedSETTINGS, so speedSETTINGS sets how fast the
        // leader moves along its path.
        n += 1 * screenRatio * delta * speedSETTINGS;

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++)    //Calculamos las fuerzas de atracción de cada partícula con el origen
        {
            l = distancia2d(x[0][0], x[0][1], x[I][0], x[I][1]);
            // Attraction has a magnitude that grows with the square of the distance (l times the
            // offset). Later birds pull slightly harder: integer I/5 is 0 for birds 1–4, giving a
            // factor of 1.0, and 1 for birds 5–9, giving 1.05.
            Fatt[I][0] = (1 + 5 * Math.floor(I / 5) / 100) * A * l * kdamp * (x[0][0] - x[I][0]);
            Fatt[I][1] = (1 + 5 * Math.floor(I / 5) / 100) * A * l * kdamp * (x[0][1] - x[I][1]);
        }

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++) {
            for (K = 0; K < 5; K++) {
                // J may equal I; the distance is then 0 and the l > 0 test skips it.
                J = mRnd.nextInt(numeroPajarosSETTINGS) + 1;
                l = distancia2d(x[J][0], x[J][1], x[I][0], x[I][1]);
                if (l > 0) {
                    // Spring around l0 = 50: because the force is subtracted, a flockmate farther
                    // than 50 pulls the bird toward it and a nearer one pushes it away.
                    Frepx = k2 * (l - l0) * (x[I][0] - x[J][0]);
                    Frepy = k2 * (l - l0) * (x[I][1] - x[J][1]);
                    Fatt[I][0] -= Frepx;
                    Fatt[I][1] -= Frepy;
                }
            }
        }

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++)    //Finalmente calculamos la posición y la velocidad de cada partículas en esta iteración
        {
            // Semi-implicit Euler with fixed T = 0.005: the velocity is damped and updated first,
            // then the position moves with the new velocity.
            v[I][0] = v[I][0] / r + Fatt[I][0] * T;
            v[I][1] = v[I][1] / r + Fatt[I][1] * T;
            x[I][0] += v[I][0] * T;
            x[I][1] += v[I][1] * T;
        }

        for (p = 0; p < numeroPajarosSETTINGS; p++) {
            I = p + 1;
            // The image shown in the last frame is hidden first, because the frame or the heading
            // may change.
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setVisible(false);

            oldStateBird[p].acuAleteo += delta;
            if (oldStateBird[p].acuAleteo >= SLOT_ALETEO) {
                oldStateBird[p].acuAleteo -= SLOT_ALETEO;
                // The wing frame bounces between 0 and 5: the direction flips when i reaches
                // either end.
                oldStateBird[p].i += oldStateBird[p].dirAleteo;
                if (oldStateBird[p].i >= 5 || oldStateBird[p].i <= 0) {
                    oldStateBird[p].dirAleteo *= -1;
                }
            }

            // Heading from horizontal velocity: index 0 when vx ≥ 0, index 1 (mirrored) otherwise.
            if (v[I][0] >= 0) {
                oldStateBird[p].j = 0;
            } else {
                oldStateBird[p].j = 1;
            }

            // The simulation x is centred on the middle of the screen.
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setX(
                    (float) x[I][0] + Gdx.graphics.getWidth() / 2.0f);
            // y is placed relative to the visible top height divided by 1.2, so it follows the
            // camera offset in landscape.
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setY(
                    (float) x[I][1] + (Gdx.graphics.getHeight() + (1280.0f * screenRatio - Gdx.graphics.getHeight()) * mOffsetY) / 1.2f);
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setVisible(true);
        }
    }

    private double distancia2d(double x1, double y1, double x2, double y2) {
        return (Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
    }

    /**
     * Scatters the birds: random positions in [-100, 100) for every row including the leader, new
     * zero velocities, phase 0, staggered wing frames, and all bird images hidden until the next
     * actualizaPajaros.
     */
    public void inicializaPajaros() {
        int I, p, i, j;

        x = new double[MAXnumeroPajarosSETTINGS][2];
        v = new double[MAXnumeroPajarosSETTINGS][2];

        n = 0;
        for (I = 0; I < MAXnumeroPajarosSETTINGS; I++)    //Inicializamos la posición de las partículas
        {

            x[I][0] = Ran.nextFloat() * 200 + (-100);    //Poniéndolas todas distintas
            x[I][1] = Ran.nextFloat() * 200 + (-100);
        }

        for (p = 0; p < numeroPajarosSETTINGS; p++) {
            // Wing frames start at 1, 2, 3, 4, 1, ... so neighbouring birds do not flap in step.
            oldStateBird[p].i = p % 4 + 1;
        }

        for (p = 0; p < MAXnumeroPajarosSETTINGS; p++) {
            for (i = 0; i < 6; i++) {
                for (j = 0; j < 2; j++) {
                    pajaroImage[p][i][j].setVisible(false);
                }
            }
        }
    }


    /**
     * Returns true for day under modoDiaNocheSETTINGS and sets nextModoDiaEvent; at night it also
     * sets fuegosArtificiales from fuegosSETTINGS. It is called every 2 s from the stage action
     * and from resume.
     */
    public Boolean getModoDia() {
        Calendar c;
        Date mayor, menor;
        boolean modoDiaTmp = true;
        dt = new Date();

        switch (modoDiaNocheSETTINGS) {
            case 0:
                //Sunrise Sunset
                double zenith = SunriseSunset.OFFICIAL_ZENITH;
                SunriseSunset calculator = new SunriseSunset();
                // The zone is looked up by the default zone's short display name;
                // TimeZone.getTimeZone gives GMT for a name it does not recognise.
                TimeZone tz = TimeZone.getTimeZone(
                        TimeZone.getDefault().getDisplayName(TimeZone.getDefault().useDaylightTime(), TimeZone.SHORT));
                if (manualLatitude != null && manualLongitude != null) {
                    todaySunrise = calculator.getSunrise(manualLatitude, manualLongitude, dt, zenith, tz);
                    todaySunset = calculator.getSunset(manualLatitude, manualLongitude, dt, zenith, tz);
                    // When the computed sunset falls before the sunrise, night is [sunset,
                    // sunrise) and day is every other time; otherwise day is [sunrise, sunset).
                    // Example: sunrise 07:00 and sunset 19:00 make 12:00 day and 20:00 night.
                    if (todaySunset.compareTo(todaySunrise) < 0) {
                        if (dt.compareTo(todaySunrise) < 0 && dt.compareTo(todaySunset) >= 0) {
                            modoDiaTmp = false;
                        } else {
                            modoDiaTmp = true;
                        }
                    } else {
                        if (dt.compareTo(todaySunrise) >= 0 && dt.compareTo(todaySunset) < 0) {
                            modoDiaTmp = true;
                        } else {
                            modoDiaTmp = false;
                        }
                    }
                    // The next change is the earlier of the two times if it is still ahead,
                    // otherwise the later one, otherwise midnight of the next day.
                    if (todaySunrise.compareTo(todaySunset) < 0) {
                        menor = todaySunrise;
                        mayor = todaySunset;
                    } else {
                        menor = todaySunset;
                        mayor = todaySunrise;
                    }
                    if (dt.compareTo(menor) < 0) {
                        nextModoDiaEvent = menor;
                    } else if (dt.compareTo(mayor) < 0) {
                        nextModoDiaEvent = mayor;
                    } else {
                        c = Calendar.getInstance();
                        c.setTime(dt);
                        c.add(Calendar.DATE, 1);
                        nextModoDiaEvent = c.getTime();
                        // The deprecated Date setters still set the local hour, minute and second
                        // fields.
                        nextModoDiaEvent.setHours(0);
                        nextModoDiaEvent.setMinutes(0);
                        nextModoDiaEvent.setSeconds(0);
                    }
                } else {
                    // Without a location, day runs from 8:00 to 18:59 by the device clock.
                    if (dt.getHours() >= 8 && dt.getHours() < 19) {
                        modoDiaTmp = true;
                    } else {
                        modoDiaTmp = false;
                    }
                }
                break;
            case 1:
                modoDiaTmp = true;
                nextModoDiaEvent = null;
                break;
            case 2:
                modoDiaTmp = false;
                nextModoDiaEvent = null;
                break;
        }

        // Fireworks are decided only at night. By day the flag keeps its last value, and render
        // reads it only when modoDia is false.
        if (!modoDiaTmp) {
            switch (fuegosSETTINGS) {
                case 0:
                    fuegosArtificiales = false;
                    break;
                case 1:
                    fuegosArtificiales = true;
                    break;
                case 2:
                    c = Calendar.getInstance();
                    if (c.get(Calendar.DAY_OF_WEEK) > 5) {
                        fuegosArtificiales = true;
                    } else {
                        fuegosArtificiales = false;
                    }
                    break;
            }
        }

        return modoDiaTmp;
    }

    /**
     * Starts a rocket: new arrays of Ncoh rows, ncoh reset to 0, the rocket at the screen centre
     * with speed 75 at a random angle, a random burst time, and one of five colour pairs.
     */
    public void inicializarCohete() {
        //Inicializamos constantes
        float a, v;
        // Row 0 is the rocket.
        int PPAL = 0;

        xcoh = new double[Ncoh][2];
        vcoh = new double[Ncoh][2];

        if (fuegoColorBase == null) {
            fuegoColorBase = new float[3];
            fuegoColorFin = new float[3];
        }

        // ncoh at 0, below ncohInvisible, marks a firework in progress, which blocks new launches
        // from render and from castle taps.
        ncoh = 0;
        explosion = false;

        xcoh[PPAL][0] = Gdx.graphics.getWidth() * 0.5f;
        xcoh[PPAL][1] = Gdx.graphics.getHeight() / 2.0f;

        // a lies in (π/6, 2π/3], and the velocity is (-75 cos a, -75 sin a). Negative y means up,
        // since drawing uses height minus y; for a = π/2 the rocket goes straight up at 75.
        a = (float) (2 * Math.PI / 3 - Math.PI / 2 * mRnd.nextFloat());
        v = 75;
        vcoh[PPAL][0] = -v * Math.cos(a);
        vcoh[PPAL][1] = -v * Math.sin(a);

        // Burst at ncoh 0.2 to 0.22 and end at 3.5 times that, 0.7 to 0.77.
        ncohexplosion = 0.2f * (1 + 0.1f * mRnd.nextFloat());
        ncohInvisible = ncohexplosion * 3.5f;

        Npartcoh = Ncoh;

        // One of five base/end colour pairs on a 0–255 scale.
        switch (mRnd.nextInt(5)) {
            case 0:
                fuegoColorBase[0] = 172;
                fuegoColorBase[1] = 250;
                fuegoColorBase[2] = 250;
                fuegoColorFin[0] = 51;
                fuegoColorFin[1] = 255;
                fuegoColorFin[2] = 255;
                break;
            case 1:
                fuegoColorBase[0] = 248;
                fuegoColorBase[1] = 110;
                fuegoColorBase[2] = 123;
                fuegoColorFin[0] = 248;
                fuegoColorFin[1] = 211;
                fuegoColorFin[2] = 210;
                break;
            case 2:
                fuegoColorBase[0] = 255;
                fuegoColorBase[1] = 255;
                fuegoColorBase[2] = 0;
                fuegoColorFin[0] = 248;
                fuegoColorFin[1] = 110;
                fuegoColorFin[2] = 123;
                break;
            case 3:
                fuegoColorBase[0] = 248;
                fuegoColorBase[1] = 110;
                fuegoColorBase[2] = 123;
                fuegoColorFin[0] = 51;
                fuegoColorFin[1] = 255;
                fuegoColorFin[2] = 255;
                break;
            case 4:
                fuegoColorBase[0] = 250;
                fuegoColorBase[1] = 250;
                fuegoColorBase[2] = 170;
                fuegoColorFin[0] = 172;
                fuegoColorFin[1] = 250;
                fuegoColorFin[2] = 250;
                break;
        }
    }

    /**
     * Advances the firework by ncoh += 0.5 × screenRatio × delta. Before the burst it moves the
     * rocket under gravity 9.8; on the first frame past ncohexplosion, while explosion is still
     * false, it creates the fragments; after that it moves the fragments and grows their trails.
     * At screenRatio 1.5 ncoh rises 0.75 per second, so a burst at 0.2 comes after about 0.27 s.
     */
    public void actualizarCohete(float delta) {
        float x, y, vx, vy, v, angulo, vCohete;
        double acohy;
        int I;
        acohy = 9.8;

        vCohete = 0.5f;
        ncoh += 1 * screenRatio * delta * vCohete;
        if (ncoh < ncohexplosion) {
            //Calculamos cinemática
            vcoh[0][1] += 2.0 * acohy * delta;
            // Position steps use 2.0 × delta, so positions move twice as fast as the raw velocity.
            xcoh[0][0] += vcoh[0][0] * 2.0 * delta;
            xcoh[0][1] += vcoh[0][1] * 2.0 * delta;
        } else if (!explosion) {
            //Si no está explotado generamos las partículas
            x = (float) xcoh[0][0];
            y = (float) xcoh[0][1];
            vx = (float) vcoh[0][0];
            vy = (float) vcoh[0][1];

            //hacemos las particulas de la explosión y los ponemos como el cohete
            for (I = 0; I < Npartcoh - 1; I++) {
                // Fragments 0 to N-2 start at the burst point with speed 35 to 49 in a direction
                // from -5π/4 to π/4 (the random angle plus π/4); each fragment's velocity divided
                // by Npartcoh is subtracted from the rocket velocity.
                xcoh[I][0] = x;
                xcoh[I][1] = y;
                angulo = (float) (-3 * Math.PI / 2 * mRnd.nextFloat());
                v = mRnd.nextInt(15) + 35;
                vcoh[I][0] = v * Math.cos(angulo + Math.PI / 4);
                vcoh[I][1] = v * Math.sin(angulo + Math.PI / 4);
                vx -= (float) vcoh[I][0] / Npartcoh;
                vy -= (float) vcoh[I][1] / Npartcoh;
            }
            xcoh[Npartcoh - 1][0] = x;
            xcoh[Npartcoh - 1][1] = y;
            // The last row keeps what is left of the rocket velocity. It is not drawn, since the
            // drawing loop stops at row Npartcoh - 2.
            vcoh[Npartcoh - 1][0] = vx;
            vcoh[Npartcoh - 1][1] = vy;

            for (I = 0; I < Npartcoh - 1; I++) {
                //Calculamos cinemática
                vcoh[I][1] += 2.0 * acohy * delta;

                xcoh[I][0] += vcoh[I][0] * 2.0 * delta;
                xcoh[I][1] += vcoh[I][1] * 2.0 * delta;
            }
            // The trail buffers are reset here, once per burst, before any generaParticulas call.
            iniciaParticulas();
        } else {
            for (I = 0; I < Npartcoh - 1; I++) {
                //Calculamos cinemática
                vcoh[I][1] += 2.0 * acohy * delta;

                // The horizontal step is scaled by I/(N-1): fragment 0 gets no horizontal motion
                // and the highest drawn fragment almost full motion, which spreads the fragments
                // sideways; fragment 99 moves at about half speed.
                xcoh[I][0] += vcoh[I][0] * 2.0 * delta * I / (Npartcoh - 1);
                xcoh[I][1] += vcoh[I][1] * 2.0 * delta;

                // Each frame adds four trail points per fragment and then moves that fragment's
                // existing points.
                generaParticulas(4, I);
                actualizaParticulas(I, delta);
            }
        }
    }

    /**
     * Draws the current firework state, calling actualizarCohete first. Before the burst it paints
     * the rocket as a 2×2 square; on the first frame past the burst it sets explosion, plays the
     * sound and shows the flash; after that it hides the flash and paints each fragment's trail
     * with fading alpha.
     */
    public void pintaFuegos(float delta) {

        // While ncoh is at or above ncohInvisible nothing is drawn and nothing advances.
        if (ncoh >= ncohInvisible) return;
        float[] color;

        // The colour comes from ncoh before actualizarCohete advances it in this frame.
        color = ajustaColorFuegos(fuegoColorBase, fuegoColorFin);

        actualizarCohete(delta);
        if (ncoh < ncohexplosion) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.FilledRectangle);
            shapeRenderer.setColor(246 / 255f, 203 / 255f, 129 / 255f, 0.3f);
            shapeRenderer.filledRect((float) xcoh[0][0] * screenRatio,
                    Gdx.graphics.getHeight() - (float) xcoh[0][1] * screenRatio, 2, 2);
            shapeRenderer.end();
        } else if (explosion) {
            // Hides the flash shown on the burst frame.
            gradienteFuegosArtificioImage.setVisible(false);

            Gdx.gl20.glEnable(GL20.GL_BLEND);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.FilledRectangle);

            for (int I = 0; I < Npartcoh - 1; I++) {
                // Alpha stays at 1 until the last third of the window between burst and end, then
                // falls linearly to 0. Example: burst 0.2 and end 0.7 give a threshold of 0.5333;
                // at ncoh 0.6167 the alpha is 0.5.
                float ncohChangeVisivility = ncohInvisible - (ncohInvisible - ncohexplosion) / 3.0f;
                float alfa;
                if (ncoh > ncohChangeVisivility) {
                    alfa = (1.0f - ((ncoh - ncohChangeVisivility) / (ncohInvisible - ncohChangeVisivility)));
                    if (alfa < 0) alfa = 0;
                } else {
                    alfa = 1.0f;
                }

                int indice;
                // The oldest slot lies particulasUsadas behind particulasIndice. J then runs
                // oldest to newest, and squares grow from 0 to 1.95 px.
                for (int J = 0; J < particulasUsadas[I]; J++) {
                    indice = (particulasIndice[I] - particulasUsadas[I] + particulasMAX + J) % particulasMAX;
                    //pinta partículas del cohete
                    switch (mRnd.nextInt(20)) {
                        case 0:
                            shapeRenderer.setColor(1, 1, 1, alfa);
                            break;
                        case 1:
                            shapeRenderer.setColor(0.1f, 0.1f, 0.1f, alfa);
                            break;
                        default:
                            shapeRenderer.setColor(color[0] / 255f, color[1] / 255f, color[2] / 255f, alfa);
                            break;
                    }
                    // Simulation y grows downward, so it is subtracted from the screen height.
                    shapeRenderer.filledRect(particulasX[I][indice] * screenRatio,
                            Gdx.graphics.getHeight() - (particulasY[I][indice]) * screenRatio, J / 20.0f, J / 20.0f);
                }
            }

            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
        } else {
            //estoy en la explosion
            explosion = true;
            if (soundSETTINGS) {
                explosionSound.play();
            }
            // The flash is centred on the burst (300 units is half its 600 width) with alpha 0.8.
            // The next frame's explosion branch hides it, so it shows for one frame.
            gradienteFuegosArtificioImage.setColor(color[0] / 255f, color[1] / 255f, color[2] / 255f, 0.8f);
            gradienteFuegosArtificioImage.setX(((float) xcoh[0][0] - 300) * screenRatio);
            gradienteFuegosArtificioImage.setY(Gdx.graphics.getHeight() -
                    ((float) xcoh[0][1] + 300) * screenRatio);
            gradienteFuegosArtificioImage.setVisible(true);
        }
    }

    /**
     * Writes cantidad new points at the fragment's ring position. Each starts at the fragment and
     * moves at 0–79 in a direction within π/5 of the atan of the slope from xOld to the fragment.
     * Example: index 38 and cantidad 4 write slots 38, 39, 0 and 1 and leave the index at 2.
     */
    void generaParticulas(int cantidad, int PPAL) {
        int indice=0;
        for (int I = 0; I < cantidad; I++) {
            indice = (particulasIndice[PPAL] + I) % particulasMAX;
            particulasX[PPAL][indice] = (float) xcoh[PPAL][0];
            particulasY[PPAL][indice] = (float) xcoh[PPAL][1];

            float angulo = (float) (Math.PI / 5 * mRnd.nextFloat() +
                    Math.atan((xcoh[PPAL][1] - xOld[PPAL][1]) / (xcoh[PPAL][0] - xOld[PPAL][0])));
            float v = mRnd.nextInt(80);
            particulasVx[PPAL][indice] = (float) (v * Math.cos(angulo));
            particulasVy[PPAL][indice] = (float) (v * Math.sin(angulo));
        }
        particulasIndice[PPAL] = (indice + 1) % particulasMAX;
        // The used count stops at particulasMAX (40) once the ring has wrapped.
        particulasUsadas[PPAL] = Math.min(particulasMAX, particulasUsadas[PPAL] + cantidad);
    }

    /**
     * Moves the fragment's stored points with half steps (delta/2), adding 9.8/2 per second to
     * each vertical speed; slots beyond particulasUsadas are left alone.
     */
    void actualizaParticulas(int PPAL, float delta) {
        double acohy = 9.8;
        for (int I = 0; I < particulasUsadas[PPAL]; I++) {
            particulasVy[PPAL][I] += 1 * delta * acohy / 2.0f;
            particulasX[PPAL][I] += particulasVx[PPAL][I] * delta / 2.0f;
            particulasY[PPAL][I] += particulasVy[PPAL][I] * delta / 2.0f;
        }
    }

	/**
	 * Vertical position under tilt: base y plus tilt times the range ri when tilt ≥ 0, or times rd
	 * when tilt is negative, then scaled. Example: base 978, ri 35, rd 80, screenRatio 1: tilt 0.5
	 * gives 995.5 and tilt -0.5 gives 938.
	 */
	public float getPositionGyroScrollY (float y,
										 float ri,
										 float rd,
										 float yGiroscopo) {
		if (yGiroscopo >= 0)
			return (y + yGiroscopo * ri) * screenRatio;
		else
			return (y + yGiroscopo * rd) * screenRatio;
	}

	// Moves each colour channel towards the target, in proportion to ncoh / ncohInvisible
	public float[] ajustaColorFuegos(float colorIni[], float colorFin[]){
		// When the two colours are already equal, colorFin is returned unchanged.
		boolean finish = true;
		int i;

		for (i=0; i<3; i++)
			if (colorIni[i] != colorFin[i]){
				finish = false;
				break;
			}

		if (!finish){
			float []anxiliar = new float[3];
			int signored = (int)(Math.signum(colorIni[0]-colorFin[0]));
			int signogreen = (int)(Math.signum(colorIni[1]-colorFin[1]));
			int signoblue = (int)(Math.signum(colorIni[2]-colorFin[2]));
			// Each channel moves towards its target by (colorFin-colorIni)*ncoh/ncohInvisible;
			// e.g. 0.8 towards 0.2 with ncoh/ncohInvisible = 0.5 gives 0.5.
			anxiliar[0] = colorIni[0]+(colorFin[0]-colorIni[0])*(ncoh)/(ncohInvisible);
			anxiliar[1] = colorIni[1]+(colorFin[1]-colorIni[1])*(ncoh)/(ncohInvisible);
			anxiliar[2] = colorIni[2]+(colorFin[2]-colorIni[2])*(ncoh)/(ncohInvisible);
			// Snaps a channel to the target if it has passed it: 248 toward 51 at a ratio of 1.2
			// would give 11.6, so it becomes 51.
			if (Math.signum((anxiliar[0]-colorFin[0])*signored)<0)
				anxiliar[0] = colorFin[0];
			if (Math.signum((anxiliar[1]-colorFin[1])*signogreen)<0)
				anxiliar[1] = colorFin[1];
			if (Math.signum((anxiliar[2]-colorFin[2])*signoblue)<0)
				anxiliar[2] = colorFin[2];
			colorFin = anxiliar;
		}
			
		return colorFin;
	}


	/**
	 * Resets the trail buffers for Ncoh fragments of particulasMAX slots each, empty and starting
	 * at slot 0, with xOld set to -1.
	 */
	void iniciaParticulas() {
	
		particulasIndice = new int[Ncoh];
		particulasUsadas = new int[Ncoh];
		TParticula = 0;
		
		particulasX = new float[Ncoh][particulasMAX];
		particulasY = new float[Ncoh][particulasMAX];
		particulasVx = new float[Ncoh][particulasMAX];
		particulasVy = new float[Ncoh][particulasMAX];
		xOld = new float[Ncoh][2];
		int i;
		for (i=0; i<Ncoh; i++){
			particulasIndice[i] = 0;
			particulasUsadas[i] = 0;
			xOld[i][0] = xOld[i][1] = -1;
		}
		
	}

	// Touch y is measured from the top of the screen, image y from the bottom
	public void manageTouchEvents() {
		// Handles the pending tap once and clears it. Each hit test compares the tap with an
		// actor's position plus a fixed offset, turning image y into touch y with height - y.
		// yaPulsado marks the tap as used, so the church, weather band, trains, cars and fountain
		// skip it afterwards; the yellow trees, plane, policeman, sign and green trees are tested
		// whether or not an earlier target matched.
		if (lastTouchEvent != null) {
			float x = lastTouchEvent.x;
			float y = lastTouchEvent.y;
			float count = lastTouchEvent.count;
			lastTouchEvent = null;
			boolean yaPulsado = false;
			if (count == 1) {
			  if (modoDia) {
					int p;
					for (p=0; p<numeroPajarosSETTINGS; p++) {

				    	// By day, a tap within a 50-unit box around a bird plays the call, or
				    	// shows a toast when sound is off, and scatters the flock through
				    	// inicializaPajaros.
				    	if (Math.abs(x-(pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].getX()+8*screenRatio)) < (50*screenRatio) &&
				    		Math.abs(y-(Gdx.graphics.getHeight()-pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].getY()-8*screenRatio)) < (50*screenRatio)) {
				    			if(soundSETTINGS)
				    				gaviotaSound.play();
	                            else
                                    actionResolver.showToast("Sound Settings is Off",50000);
				    			inicializaPajaros();
				    			yaPulsado = true;
				    			break;
				    		
				    	}
					}
			  } else {
					// At night a tap near the fire toggles it. Switching it on resets its timer,
					// so the next frame change is a full slot away.
					if (Math.abs(x-(fuegoImage[0].getX()+16*screenRatio))< (100*screenRatio)  
						&& Math.abs(y-(Gdx.graphics.getHeight()-fuegoImage[0].getY()-20*screenRatio))< (75*screenRatio)  ) {
						if (fuegoON) {
							this.fuegoImage[fuegoIndex].setVisible(false);
							this.gradienteFuegoImage.setVisible(false);
							fuegoON = false;
						} else {
							this.fuegoImage[fuegoIndex].setVisible(true);
							this.gradienteFuegoImage.setVisible(true);
							fuegoSlotAcu = 0;
							fuegoON = true;
						}
					} else if (Math.abs(x-(castilloImage.getX()+332*screenRatio))< (200*screenRatio) 
							&& Math.abs(y-(Gdx.graphics.getHeight()-castilloImage.getY()-180*screenRatio))< (100*screenRatio) 
							&& ncoh>=ncohInvisible) {
						// A tap on the castle launches a rocket, but only when no firework is
						// running.
						inicializarCohete();
					
					}
				}

				int aux;
	
				for (aux=0; aux<3; aux++) {

					if (Math.abs(x-(arbolAmarilloImage[aux].getX()+65*screenRatio)) < (65*screenRatio) &&
		    		   Math.abs(y-(Gdx.graphics.getHeight()-arbolAmarilloImage[aux].getY()-53*screenRatio)) < (50*screenRatio)) {
		    		   // The wobble angles sum to zero (2.5 - 5 + 2.5 + 1.25 - 2.5 + 1.25), so the
		    		   // tree ends at its starting rotation.
		    		   arbolAmarilloImage[aux].addAction(Actions.sequence(Actions.rotateBy(2.5f, .1f),
		    				   Actions.rotateBy(-5, .2f),Actions.rotateBy(2.5f, .1f), 
		    				   Actions.rotateBy(1.25f, .1f),Actions.rotateBy(-2.5f, .2f),Actions.rotateBy(1.25f, .1f)
		    				   ));

		    		   yaPulsado = true;
		    		   break;
		    	   }
				}
				   

				
				
				// A church tap reverses windDirection unless an earlier target matched.
				if (yaPulsado || Math.abs(x-(iglesiaImage.getX()+390*screenRatio))>= (110*screenRatio) 
					|| Math.abs(y-(Gdx.graphics.getHeight()-iglesiaImage.getY()-215*screenRatio))>= (210*screenRatio)  ) {

				} else {
					windDirection = -1 * windDirection;
				}
				
				if (avionetaImage != null && Math.abs(x-(avionetaImage.getX()+70*screenRatio)) < (200*screenRatio) &&
						Math.abs(y-(Gdx.graphics.getHeight()-avionetaImage.getY()-32*screenRatio)) < (100*screenRatio)) {
					// A plane tap gives it a random tint.
					avionetaImage.setColor(mRnd.nextFloat(), mRnd.nextFloat(), mRnd.nextFloat(), 1f);
					yaPulsado = true;
				}
				// Touch y counts from the top, so y < 300 units is the top band of the screen.
				if (!yaPulsado && y < 300*screenRatio) {
                    if(!kindLwpSETTINGS) {
                        actionResolver.showToast("Change weather only full version", 50000);
                    }else if(weatherSETTINGS == 3) {
                        // Toggles between sun and rain; with weatherSETTINGS 3, actualizaEscenario
                        // keeps this value. A flash in progress is cut short and the next one is
                        // scheduled 1 to 5 s later.
                        metereologia = (metereologia+1) % 2;
                        actualizaEscenario(modoDia);
                        if(rayoON == true){
                            rayoAcu = 0;
                            rayoON = false;
                            rayoNext = mRnd.nextInt(5) + 1;
                            rayoImage[rayoIndex].setVisible(false);
                        }
                    }else {

                        actionResolver.showToast("To change weather doing tap in sky, activate this option in settings",
                            50000);
                    }
				}
		

				// A train tap triples that train's current speed, and repeated taps compound: 200
				// becomes 600, then 1800. The loop stops at a track that has no engine yet.
				for (aux=0; (aux<2) && (!yaPulsado) && (maquinaImage[aux]!=null); aux++) {
	
					if (Math.abs(x-(maquinaImage[aux].getX()+215*screenRatio)) < (150*screenRatio) &&
			    	    Math.abs(y-(Gdx.graphics.getHeight()-maquinaImage[aux].getY()-56*screenRatio)) < (75*screenRatio)) {
						if(soundSETTINGS)
							trenSound.play();
                        else
                            actionResolver.showToast("Sound Settings is Off",50000);
						trenes[aux].speed = 3*trenes[aux].speed;
						yaPulsado = true;
						break;
					}
				}
	
				for (aux=0; aux<2; aux++) {
					int j=0;
					// A car tap triples the lane's speed; the loop stops at a null slot.
					for (j=0; (j<carretera[aux].numCoches) && (!yaPulsado) && (cocheImage[aux][j]!=null); j++) {

	
						if (Math.abs(x-(cocheImage[aux][j].getX()+90*screenRatio)) < (100*screenRatio) &&
				    	    Math.abs(y-(Gdx.graphics.getHeight()-cocheImage[aux][j].getY()-35*screenRatio)) < (75*screenRatio)) {
				    		if(soundSETTINGS)
				    			cocheSound.play();
                            else
                                actionResolver.showToast("Sound Settings is Off",50000);

							carretera[aux].speed = 3*carretera[aux].speed;
							yaPulsado = true;
							break;
						}
					}
				}
				
				// A tap on the policeman swaps to image 1; render returns to image 0 one second
				// later.
				if (Math.abs(x-(policiaImage[0].getX()+12*screenRatio)) < (50*screenRatio) &&
		    	    Math.abs(y-(Gdx.graphics.getHeight()-policiaImage[0].getY()-28*screenRatio)) < (50*screenRatio)) {
					if(soundSETTINGS)
						policiaSound.play();
                    else
                        actionResolver.showToast("Sound Settings is Off",50000);
					yaPulsado = true;
					policiaAcu = 0;
					policiaEstado = 1;
					this.policiaImage[0].setVisible(false);
					this.policiaImage[1].setVisible(true);

				}
			
						
						
				// A tap on the fountain base toggles the jet unless an earlier target matched;
				// switching it on restarts its timer.
				if (yaPulsado || Math.abs(x-(fuentePeanaImage.getX()+60*screenRatio)) >= (100*screenRatio) 
					|| Math.abs(y-(Gdx.graphics.getHeight()-fuentePeanaImage.getY()-37.5f*screenRatio))>= (75*screenRatio)  ) {
				} else {
	
					if (fuenteON) {
						this.fuenteChorroImage[fuenteIndex].setVisible(false);
						fuenteON = false;
					} else {
						this.fuenteChorroImage[fuenteIndex].setVisible(true);
						fuenteSlotAcu = 0;
						fuenteON = true;
					}
				}
				if (Math.abs(x-(cartelImage[0].getX()+81*screenRatio)) < (100*screenRatio) &&
			    		   Math.abs(y-(Gdx.graphics.getHeight()-cartelImage[0].getY()-38*screenRatio)) < (75*screenRatio)) {

			    	  // Tapping the sign opens the host's menu.
			    	  actionResolver.showMenu();

				}
			
			
				for (aux=0; aux<9; aux++) {
	
				   	    	   if (Math.abs(x-arbolVerdeGrandeImage[aux].getX()-70*screenRatio) < (100*screenRatio) && 
								Math.abs(y-(Gdx.graphics.getHeight()-arbolVerdeGrandeImage[aux].getY()-50*screenRatio)) < (75*screenRatio)) {
						   	    	   // Same zero-sum wobble, but larger: 5 - 10 + 5 + 2.5 - 5 +
						   	    	   // 2.5 + 1.25 - 2.5 + 1.25 = 0. Only the first matching tree
						   	    	   // wobbles.
						   	    	   arbolVerdeGrandeImage[aux].addAction(Actions.sequence(Actions.rotateBy(5, .1f),
						    				   Actions.rotateBy(-10, .2f),Actions.rotateBy(5, .1f), 
						    				   Actions.rotateBy(2.5f, .1f),Actions.rotateBy(-5, .2f),Actions.rotateBy(2.5f, .1f), 
						    				   Actions.rotateBy(1.25f, .1f),Actions.rotateBy(-2.5f, .2f),Actions.rotateBy(1.25f, .1f)));
						   	    	   
				    	   			break;
				  }
     
			}
					
				
          }
	       if (count >= 2) {
	    	   
               // A double tap (count ≥ 2) opens the menu without any hit tests.
               actionResolver.showMenu();
	       }

	   }
		
	
	
	}
	
	
	//Scroll con los giroscopios
	public void scrollImagesGyroY(float diferencia)
	{
		// Sets an absolute y for each layer from its base y and its own up and down ranges through
		// getPositionGyroScrollY. Back layers use small ranges (clouds 35/80) and the nearest use
		// larger ones (rails 85/125), so tilt gives vertical parallax. Windows, fire, the moon
		// reflection and lightning are placed only while modoDia is false.
		nubesBajasImage.setY(getPositionGyroScrollY(978.0f, 35.0f, 80.0f, diferencia));
		nubesBajasImage2.setY(getPositionGyroScrollY(978.0f, 35.0f, 80.0f, diferencia));
		nubesMediasImage.setY(getPositionGyroScrollY(1021.0f, 45.0f, 100.0f, diferencia));
		nubesMediasImage2.setY(getPositionGyroScrollY(1021.0f, 45.0f, 100.0f, diferencia));
		nubesAltasImage.setY(getPositionGyroScrollY(1126.0f, 55.0f, 120.0f, diferencia));
		nubesAltasImage2.setY(getPositionGyroScrollY(1126.0f, 55.0f, 120.0f, diferencia));
		int j, k, i;
		for(j = 0; j < 2; j++)
		{
			marUpImage[j].setY(getPositionGyroScrollY(907.0f, 35.0f, 85.0f, diferencia));
			//Colocamos las imágenes de mar
			for(int i2 = 0; i2 < marTexture.length; i2++)
				marImage[j][i2].setY(getPositionGyroScrollY(730.0f, 35.0f, 85.0f, diferencia));
		}
		for(i = 0; i < 4; i++)
		{
			if(barcos[i].image != null)
				barcos[i].image.setY(getPositionGyroScrollY(barcos[i].posY-tiposBarco[barcos[i].tipo], 37.0f, 87.0f, diferencia));
		}
		
		avionetaImage.setY(getPositionGyroScrollY(1100.0f, 45.0f, 95.0f, diferencia));
		//Personas y coches
		//Mujer 0=mujer1, 1:mujer2
		int indiceMC = (1-mujerCarritoSignoVelocidad)/2;
		// Only the walker image in use is moved.
		mujerCarritoImage[indiceMC].setY(getPositionGyroScrollY(445.0f, 61.0f, 101.0f, diferencia));
		//Carreteras y suelo plaza
		for(i = 0; i < carreteraImage.length; i++)
			carreteraImage[i].setY(getPositionGyroScrollY(244.0f, 62.0f, 102.0f, diferencia));
		for(i = 0; i < sueloPlazaImage.length; i++)
			sueloPlazaImage[i].setY(getPositionGyroScrollY(434.0f, 62.0f, 102.0f, diferencia));
		for(i = 0; i < puenteImage.length; i++)
			puenteImage[i].setY(getPositionGyroScrollY(1.0f, 85.0f, 125.0f, diferencia));
		//Casas traseras
		casasTrasIzqImage.setY(getPositionGyroScrollY(628.0f, 45.0f, 95.0f, diferencia));
		casasTrasDerImage.setY(getPositionGyroScrollY(619.0f, 45.0f, 95.0f, diferencia));
		//Castillo
		castilloImage.setY(getPositionGyroScrollY(569.0f, 40.0f, 90.0f, diferencia));
		//Iglesia
		iglesiaImage.setY(getPositionGyroScrollY(503.0f, 55.0f, 95.0f, diferencia));
		arbolAmarilloImage[0].setY(getPositionGyroScrollY(483.0f, 55.0f, 95.0f, diferencia));
		arbolAmarilloImage[1].setY(getPositionGyroScrollY(470.0f, 60.0f, 100.0f, diferencia));
		arbolAmarilloImage[2].setY(getPositionGyroScrollY(490.0f, 60.0f, 100.0f, diferencia));
		//Policía
		cochePoliciaImage[0].setY(getPositionGyroScrollY(382.0f, 67.0f, 107.0f, diferencia));
		cochePoliciaImage[1].setY(getPositionGyroScrollY(380.0f, 67.0f, 107.0f, diferencia));
		policiaImage[0].setY(getPositionGyroScrollY(390.0f, 67.0f, 107.0f, diferencia));
		policiaImage[1].setY(getPositionGyroScrollY(390.0f, 67.0f, 107.0f, diferencia));
		cespedCenImage.setY(getPositionGyroScrollY(331.0f, 70.0f, 110.0f, diferencia));
		cespedIzqImage.setY(getPositionGyroScrollY(338.0f, 65.0f, 105.0f, diferencia));
		cespedDerImage.setY(getPositionGyroScrollY(338.0f, 65.0f, 105.0f, diferencia));
		//Flores
		floresAmarillasImage[0].setY(getPositionGyroScrollY(344.0f, 70.0f, 110.0f, diferencia));
		floresAmarillasImage[1].setY(getPositionGyroScrollY(344.0f, 70.0f, 110.0f, diferencia));
		//Barandillas
		barandillaImage[0][0].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[1][0].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[0][1].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[1][1].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		//Casas delanteras
		casasDelIzqImage.setY(getPositionGyroScrollY(381.0f, 65.0f, 105.0f, diferencia));
		casasDelIzqCenImage.setY(getPositionGyroScrollY(384.0f, 65.0f, 105.0f, diferencia));
		casasDelCenImage.setY(getPositionGyroScrollY(401.0f, 65.0f, 105.0f, diferencia));
		casasDelDerImage.setY(getPositionGyroScrollY(377.0f, 65.0f, 105.0f, diferencia));
		arbolVerdeGrandeImage[5].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		arbolVerdeGrandeImage[6].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		arbolVerdeGrandeImage[7].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		//Ahora los carteles
		for(i = 0; i < 3; i++)
			cartelImage[i].setY(getPositionGyroScrollY(355.0f, 80.0f, 100.0f, diferencia));
		arbolVerdeGrandeImage[8].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		//Elementos cercanos
		//->Fuente de la plaza
		fuentePeanaImage.setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
		fuenteAguaImage.setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
		for(i = 0; i < 4; i++)
			fuenteChorroImage[i].setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
			
		//Coches
		for(i = 0; i < 2; i++)
		{
			for (j = 0; j < carretera[i].numCoches; j++)	
				if(cocheImage[i][j] != null)
					cocheImage[i][j].setY(getPositionGyroScrollY(265.0f+(43.0f*i), 82.0f, 122.0f, diferencia));
			if(!modoDia)
				if(cocheLuzImage[i] != null)
					cocheLuzImage[i].setY(getPositionGyroScrollY(265.0f+(43.0f*i), 82.0f, 122.0f, diferencia));
		}
		for(i = 0; i < setoFloresImage.length; i++)
			setoFloresImage[i].setY(getPositionGyroScrollY(243.0f, 85.0f, 125.0f, diferencia));
		for(i = 0; i < 5; i++)
			arbolVerdeGrandeImage[i].setY(getPositionGyroScrollY(241.0f, 85.0f, 125.0f, diferencia));
		//Siguiente vía y trenes
		for(i = 0; i < viaImage.length; i++)
			viaImage[i].setY(getPositionGyroScrollY(175.0f, 85.0f, 125.0f, diferencia));
		for(k = 0; k < 2; k++)
		{
			//Si existe tren...
			if(trenes[k].x != -10001.0f)
			{
				if(maquinaImage[k] != null)
					maquinaImage[k].setY(getPositionGyroScrollY(190.0f+(36.0f*(1-k)), 85.0f, 125.0f, diferencia));
				for(i = 0; i < trenes[k].numVagones; i++)
					if(vagonImage[k][i] != null)
						vagonImage[k][i].setY(getPositionGyroScrollY(190.0f+(36.0f*(1-k)), 85.0f, 125.0f, diferencia));
			}	
		}
		
		if(!modoDia)
		{
			//Ventanas encendidas
			{
				casasDelCenVentanaImage[0].setY(getPositionGyroScrollY(517.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[1].setY(getPositionGyroScrollY(518.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[2].setY(getPositionGyroScrollY(521.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[3].setY(getPositionGyroScrollY(521.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[4].setY(getPositionGyroScrollY(516.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[5].setY(getPositionGyroScrollY(515.0f, 65.0f, 105.0f, diferencia));
				
				for(i = 0; i < 7; i++)
					casasDelIzqVentanaImage[i].setY(getPositionGyroScrollY(509.0f, 65.0f, 105.0f, diferencia));
				
				//Primera balconada
				casasDelIzqCenVentanaImage[0].setY(getPositionGyroScrollY(488.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[1].setY(getPositionGyroScrollY(488.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[2].setY(getPositionGyroScrollY(489.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[3].setY(getPositionGyroScrollY(489.0f, 65.0f, 105.0f, diferencia));
				//Segunda
				casasDelIzqCenVentanaImage[4].setY(getPositionGyroScrollY(544.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[5].setY(getPositionGyroScrollY(545.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[6].setY(getPositionGyroScrollY(546.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[7].setY(getPositionGyroScrollY(547.0f, 65.0f, 105.0f, diferencia));
				//Tercera
				casasDelIzqCenVentanaImage[8].setY(getPositionGyroScrollY(595.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[9].setY(getPositionGyroScrollY(596.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[10].setY(getPositionGyroScrollY(597.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[11].setY(getPositionGyroScrollY(598.0f, 65.0f, 105.0f, diferencia));
				
				//Tres filas de ventanas de la casa derecha
				for(i = 0; i < 4; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(452.0f, 65.0f, 105.0f, diferencia));
				for(i = 4; i < 8; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(511.0f, 65.0f, 105.0f, diferencia));
				for(i = 8; i < 12; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(568.0f, 65.0f, 105.0f, diferencia));
				
				for(i = 0; i < 2; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(444.0f, 65.0f, 105.0f, diferencia));
				for(i = 2; i < 4; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(502.0f, 65.0f, 105.0f, diferencia));
				for(i = 4; i < 6; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(560.0f, 65.0f, 105.0f, diferencia));
				//Castillo
				castilloVentanaImage[0].setY(getPositionGyroScrollY(762.0f, 40.0f, 90.0f, diferencia));
				castilloVentanaImage[1].setY(getPositionGyroScrollY(718.0f, 40.0f, 90.0f, diferencia));
				//Iconos de tiempo
				//Fuego
				for(i = 0; i < 6; i++)
					fuegoImage[i].setY(getPositionGyroScrollY(844.0f, 35.0f, 85.0f, diferencia));
				
				gradienteFuegoImage.setY(getPositionGyroScrollY(786.0f, 35.0f, 85.0f, diferencia));
				
				reflejoLunaImage.setY(getPositionGyroScrollY(730.0f, 35.0f, 85.0f, diferencia));
				
				for(i = 0; i < 3; i++)
					rayoImage[i].setY(getPositionGyroScrollY(980.0f, 35.0f, 85.0f, diferencia));
			}
		}
	}



    /**
     * Approximate sunrise and sunset times for a given location and date.
     **/
    public class SunriseSunset {

		/**
		 * Standard zenith angles in degrees; getModoDia uses OFFICIAL_ZENITH (90°50').
		 */
		public static final double ASTRONOMICAL_ZENITH=108.0;
		public static final double CIVIL_ZENITH=96.0;
		public static final double NAUTICAL_ZENITH=102.0;
		public static final double OFFICIAL_ZENITH=90.833333;

		/**
		 * Cached year of daily sunlight hours. It is filled on the first request and then returned
		 * for any year argument.
		 */
		private List<Double> southernSunlightForYear = null;
		private List<Double> northernSunlightForYear = null;

		/**
		 * Sunlight for a fixed reference point and zone, computed once per instance.
		 */
		public List<Double> getSunlightForSouthern48LatitudeForYear(int year) {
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
			// One value per day. The day count comes from the day of year of December 31 (365 or
			// 366), and the loop steps 24 hours at a time from January 1, keeping the current time
			// of day.
			List<Double> returnList = new ArrayList<Double>();

			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, Calendar.DECEMBER);
			calendar.set(Calendar.DATE, 31);
			int daysInYear = calendar.get(Calendar.DAY_OF_YEAR);

			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.set(Calendar.DATE, 1);
			for (int i = 0; i < daysInYear; i++) {

				returnList.add(
						new Double(
								getSunlightHours(latitude, longitude, calendar.getTime(), tz)));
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
				return 86400000L;
			}

			// Get a diff
			Calendar sunLightCal = Calendar.getInstance(tz);
			sunLightCal.setTime(sunrise);
			Calendar sunsetCal = Calendar.getInstance(tz);
			sunsetCal.setTime(sunset);

			// Duration is sunset minus sunrise in milliseconds. Both calendars hold the same
			// instants they were given, so the zone does not change the difference.
			diff = (sunsetCal.getTimeInMillis() - sunLightCal
					.getTimeInMillis());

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

			// The integer division truncates to whole minutes first: 43,259,999 ms gives 720
			// minutes, which is 12.0 hours.
			long mins = Math.round(getSunlight(latitude,
					longitude, date, tz)
					/ 60000L);
			return mins / 60.0;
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
			// Standard sunrise/sunset steps: an approximate time from the day of year and
			// longitude, the Sun's mean anomaly and true longitude, right ascension, declination,
			// local hour angle, then UTC and local clock time.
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

			// Setting uses 18 h as the first guess: day 172 at longitude -75 (lngHour -5) gives t
			// = 172 + 23/24 ≈ 172.958.
			double t = day + ((18d - lngHour) / 24d);

			// 2. calculate the Sun's mean anomaly
			double M = 0.9856 * t - 3.289d;

			// 3. calculate the Sun's true longitude
			double L = M + 1.916d * Math.sin(M * PiOver180) + 0.020
					* Math.sin(2d * M * PiOver180) + 282.634;

			// Folds L into [0, 360].
			if (L < 0.0)
				L = L + 360.0;
			if (L > 360.0)
				L = L - 360.0;

			// 4. calculate the Sun's right ascension
			double RA = One80OverPi * Math.atan(.91764 * Math.tan(PiOver180 * L));

			// right ascension value needs to be in the same quadrant as L

			double Lquadrant = Math.floor(L / 90d) * 90d;
			// Moves RA into L's quadrant: L = 200 gives atan(0.91764 × tan 200°) ≈ 18.47, in
			// quadrant 0, so 180 is added to reach 198.47.
			double RAquadrant = Math.floor(RA / 90d) * 90d;
			RA = RA + (Lquadrant - RAquadrant);

			// Degrees to hours.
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

				// UT hours to milliseconds, e.g. 17.25 h gives 62,100,000.
				int Ret = (int)Math.floor(UT * 60d * 60d * 1000d);

				// set the time of the day and return it
				calendar.clear();
				// Rebuilt from a cleared calendar: the UT milliseconds plus the zone's raw offset,
				// without daylight saving, give the local clock time, and the day of year and year
				// are set back afterwards. Example: UT 17.25 h in a zone at -5 h gives 12:15 local
				// on the given day.
				calendar.setTimeZone(tz);
				calendar.add(Calendar.MILLISECOND, Ret);

				// milliseconds in raw timezone
				calendar.add(Calendar.MILLISECOND, tz.getRawOffset());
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
			// Delegates to the zenith form and returns a new Date with the same instant, or null
			// when the sun does not rise.
			Date GMTSunrise = getSunrise(latitude, longitude, date,
					OFFICIAL_ZENITH, tz);
			if (GMTSunrise == null)
				return null;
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

			// Rising uses 6 h as the first guess.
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

				// Here UT is folded into [0, 24] at both ends.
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
	
	/**
	 * act is the newest filtered value and last is the value at the last offset update; render and
	 * resize compute act from last and the new reading.
	 */
	public class Value
	{
		float act;
		float last;
	}
	
	/**
	 * Only tap and pan do anything, and every callback returns false, so no event is marked as
	 * consumed.
	 */
	public class MyGestureListener implements GestureDetector.GestureListener
	{

		@Override
		public boolean touchDown(float x, float y, int pointer, int button)
		{
			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button)
		{
			// A new object is made for each tap, replacing any earlier tap that has not been
			// handled yet.
			lastTouchEvent=new LastTouchEvent();
			lastTouchEvent.x=x;
			lastTouchEvent.y=y;
			lastTouchEvent.count=count;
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
			// A drag across the full width moves the offset by 0.5: dragging 540 px left on a 1080
			// px screen (deltaX -540) adds 0.25. The result is clamped to [0, 1].
			if(offsetTypeSETTINGS==0) {
				mOffsetX -= deltaX / (Gdx.graphics.getWidth()*2);
				if (mOffsetX > 1)
					mOffsetX = 1;
				else if (mOffsetX < 0)
					mOffsetX = 0;
			}
			if(Gdx.graphics.getWidth()>Gdx.graphics.getHeight())
			{
				// In landscape a drag of the full height covers the whole vertical range. Touch y
				// grows downward, so dragging down raises mOffsetY and shows a higher part of the
				// scene.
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

	/**
	 * Applies the weather, then day or night. By day it resets tints, hides windows, fire and
	 * headlights, and scatters the birds. By night it sends car lanes built by day far away so
	 * render rebuilds them with headlights, hides the walker and birds, shows the moon in clear
	 * weather, tints actors by name, and re-runs scrollImages.
	 */
	public void actualizaEscenario(boolean dia)
	{
		switch(MyGdxClass.weatherSETTINGS)
		{
			case 0:
				metereologia=0;
				break;
			case 1:
				metereologia=1;
				break;
            case 2:
				// Weather 2 rerolls sun or rain with equal chance on each call.
				metereologia=mRnd.nextInt(2);
				break;
		}
		if(dia)
		{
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
				// The walker is shown only in clear weather; her image is chosen by her direction
				// sign.
				mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(true);
			}
			else
			{
				mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(false);
			}
			com.badlogic.gdx.utils.Array<Actor> actors = stage.getActors();
			int i = 0;
			// Walks all stage actors by name: windows, fire and headlights are hidden, clouds and
			// sea get the rain tint when it rains, and every other actor, named or not, is reset
			// to white.
			while (i < actors.size) {
				if (actors.get(i).getName() != null) {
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
					// Lanes built by day are sent to ±40000 units, beyond the respawn limits, so
					// the next frame rebuilds them as night lanes with one lit car.
					carretera[i].x = 40000 * (1 - 2 * i);
					if (cocheImage[i][0] != null)
						cocheImage[i][0].setX(40000 * (1 - 2 * i));
				}
			}

			mujerCarritoImage[((1 - mujerCarritoSignoVelocidad) / 2)].setVisible(false);

			// Hides every image of every possible bird, not only the configured count.
			for (int i = 0; i < MAXnumeroPajarosSETTINGS; i++) {
				for (int j = 0; j < 6; j++) {
					for (int k = 0; k < 2; k++) {
						if (pajaroImage != null && pajaroImage[i][j][k] != null)
							pajaroImage[i][j][k].setVisible(false);
					}
				}
			}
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
						// The fire glow is shown only while the fire is on; otherwise it is left
						// as it is.
						if (fuegoON) {
							actors.get(i).setColor(0xf8/255f, 0xde/255f, 0x1f/255f, 0.05f);
							actors.get(i).setVisible(true);
						}
					} else if (actors.get(i).getName().equals("barco")) {
						actors.get(i).setColor(colorBarcosNoche);
					} else if (actors.get(i).getName().equals("nubes")) {
						actors.get(i).setColor(colorNubesNoche);
					} else if (actors.get(i).getName().equals("ventana")) {
						// Each window is lit with chance 2/3, with a slight random tint between
						// 0.9 and 1 per channel.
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
					// Unnamed actors, which include the scenery and vehicles, get the general
					// night tint.
					actors.get(i).setColor(colorGeneralNoche);
				}
				i++;
			}
			// Re-runs the pan scroll at mOffsetX. Its window and fire placement runs only when
			// modoDia is already false, as it is when resume calls this method.
			scrollImages(mOffsetX);
		}
	}

}
