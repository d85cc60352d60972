package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.Date;
import java.util.Random;

/**
 * Listener for the libGDX application lifecycle. The SETTINGS fields are static, so every instance
 * shares them and they keep their values when a new instance is created.
 */
public class MyGdxClass implements ApplicationListener {

    public class LastTouchEvent {
        float x;
        float y;
        float count;
    }

    public class TipoElemento {
        float w, h;
    }

    /**
     * Non-static inner class, so each Tren needs an enclosing MyGdxClass instance. The same holds
     * for the other nested classes here. A fresh train has x at -10001 and numVagones at -1.
     * tipoVagon stays null until an array is assigned, so indexing it before then throws
     * NullPointerException.
     */
    public class Tren {
        float x = -10001;
        float speed;
        int tipoMaquina;
        int[] tipoVagon;
        int numVagones = -1;
    }

    public class Barco {
        Image image;
        int tipo;
        float scale;
        float speed;
        float x, posY;
    }

    public class Gyro {
        Value x;
        Value y;
    }

    public static int myListVar = 0;
    public static float mOffsetX = 0.5f;
    public static float mOffsetY = 1.0f;

    public static int offsetTypeSETTINGS = 0;
    public static boolean kindLwpSETTINGS = true;
    public static int weatherSETTINGS = 0;
    public static boolean soundSETTINGS = true;
    public static int numeroPajarosSETTINGS = 9;
    public static float speedSETTINGS = 30.0f;
    public static int fuegosSETTINGS = 2;
    public static int modoDiaNocheSETTINGS = 0;
    /**
     * These are boxed Floats that start as null. Unboxing either one into a float while it is null
     * throws NullPointerException, so check for null first.
     */
    public static Float manualLongitude = null;
    public static Float manualLatitude = null;
    public static boolean gyroSETTINGS = true;

    private float OLDmOffsetX = 0;
    private float xOffset = 0.0f;
    private float xOffsetGyro = 0.0f;
    private float yOffset = 1.0f;
    private float xDown = -1.0f;
    private boolean landscape;
    private boolean desp = false;
    private float screenRatio;
    float xpos;
    private float n;


    private Texture sueloPlazaTexture;
    private Image[] sueloPlazaImage;
    private Texture viaTexture;
    private Image[] viaImage;
    private Texture marTexture[];
    private Image marImage[][];
    private Texture marUpTexture;
    private Image marUpImage[];
    private Texture cespedDerTexture;
    private Image cespedDerImage;
    private Texture cespedCenTexture;
    private Image cespedCenImage;
    private Texture cespedIzqTexture;
    private Image cespedIzqImage;
    private Texture nubesBajasTexture;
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
    private Image[] casasDelCenVentanaImage;
    private Texture castilloTexture;
    private Image castilloImage;
    private Texture castilloVentanaTexture;
    private Image[] castilloVentanaImage;
    private Texture puenteTexture;
    private Image[] puenteImage;
    private Texture casasTrasIzqTexture;
    private Image casasTrasIzqImage;
    private Texture casasTrasDerTexture;
    private Image casasTrasDerImage;
    private Texture cartelTexture[];
    private Image cartelImage[];
    private Texture arbolVerdeGrandeTexture;
    private Image arbolVerdeGrandeImage[];
    private Texture arbolAmarilloTexture;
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
    private float seaSlotAcu = 0.0f;
    private int seaIndex = 0;
    private int indiceHumo[];
    private Texture fuentePeanaTexture;
    private Image fuentePeanaImage;
    private Texture fuenteChorroTexture[];
    private Image fuenteChorroImage[];
    private float fuenteSlotAcu = 0.0f;
    private int fuenteIndex = 0;
    private boolean fuenteON = true;
    private Texture vagonTexture[][];
    private Image vagonImage[][];
    private Texture mujerCarritoTexture[];
    private Image mujerCarritoImage[];
    private float mujerCarritoX;
    private Texture humoTexture[];
    private Image humoImage[];
    private float acuHumo[];
    private float windDirection = 1.0f;
    private Texture fuegoTexture[];
    private Image fuegoImage[];
    private float fuegoSlotAcu = 0.0f;
    private int fuegoIndex = 0;
    private boolean fuegoON = true;
    private Texture maquinaTexture[][];
    private Image maquinaImage[];
    private Image lunaImage;
    private Texture lunaTexture;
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
    private Image[] carreteraImage;
    private Texture floresAmarillasTexture;
    private Image[] floresAmarillasImage;
    private Texture reflejoLunaTexture;
    private Image reflejoLunaImage;
    private Image gradienteFuegosArtificioImage;
    private Texture barcoTexture[][];
    private Image gradienteFuegoImage;
    private float fuegoColorBase[];
    private float fuegoColorFin[];
    private boolean fuegosArtificiales;
    private int indiceBarco = 3;
    private float avionetaX = 0.0f;
    private float signoVelocidadAvioneta = 1.0f;
    private int mujerCarritoSignoVelocidad = -1;
    private int metereologia = 0;
    private Texture rayoTexture[];
    private Image rayoImage[];
    private float rayoAcu = 0.0f;
    private float rayoNext = 3;
    private boolean rayoON = false;
    private int rayoIndex = 0;
    private float cartelAcu = 0;
    private int cartelEstado = 0;
    private Texture policiaTexture[];
    private Image policiaImage[];
    private float policiaAcu = 0;
    private int policiaEstado = 0;

    public Sound explosionSound;
    public Sound rayoBeforeSound;
    public Sound rayoAfterSound;
    public Sound trenSound;
    public Sound cocheSound;
    public Sound policiaSound;
    public Sound gaviotaSound;

    protected Stage stage;

    /**
     * This and Ran are two separate Random instances, each drawing its own sequence.
     */
    private Random mRnd = new Random();

    /**
     * Because this is final, every constructor must assign it exactly once. The constructor sets
     * it to 0.05 instead of this declaration.
     */
    private final float gyroSlot;
    private float gyroInicialY;
    private float GYROmOffsetX, GYROmOffsetY;
    private float OLDGYROmOffsetY;
    private float gyroAcu;
    private boolean scrollGyroYDemand;

    private Texture pajaroTexture[][];
    private Image pajaroImage[][][];

    private float particulasX[][];
    private float particulasY[][];
    private float particulasVx[][];
    private float particulasVy[][];
    private float xOld[][];
    private int particulasIndice[];
    private int particulasUsadas[];
    private double x[][];
    private double v[][];

    // Bandada de pájaros
    private Random Ran = new Random();
    private int MAXnumeroPajarosSETTINGS = 21;
    private double xcoh[][];
    private double vcoh[][];
    private double r;
    private float SLOT_ALETEO = 0.04f;
    private boolean bandadasJuntas = false;      // no se juntan los pájaros
    private float fuegosArtificialesDelay = 0;
    private float fuegosArtificialesDelayAcu = 0;

    private float ncohInvisible;
    /**
     * ncoh and Ncoh both start at 200 but are separate fields of different types. Changing one
     * leaves the other as it is.
     */
    private float ncoh = 200;
    private int Ncoh = 200;
    private double k2;
    private float ncohexplosion;
    private int Npartcoh;
    private float ncohlimite = 0.7f;
    private boolean explosion = false;
    private double Tcoh = 0.2;

    private float deltaParticula = 0.05f;
    private float TParticula = 0.0f;
    /**
     * 8 * 5 = 40.
     */
    private int particulasMAX = 8 * 5;

    public class OldStateBird {
        float acuAleteo;
        int i = 0;
        int j = 0;
        /**
         * nextInt(2) returns 0 or 1, so this gives 0*2-1 = -1 or 1*2-1 = 1, a random sign. It
         * reads mRnd from the enclosing instance.
         */
        int dirAleteo = mRnd.nextInt(2) * 2 - 1;
    }

    private OldStateBird oldStateBird[];

    private int LAYER_VIA;
    private int LAYER_MAR;
    private int LAYER_CARRETERA;

    public class Carretera {
        /**
         * Starts like Tren, with x at -10001 and numCoches at -1. distancia and tipoCoche stay
         * null until arrays are assigned.
         */
        float x = -10001;
        float speed;
        int numCoches = -1;
        boolean noche = false;
        float distancia[];
        int tipoCoche[];
    }

    private Tren trenes[];
    private Barco barcos[];
    private float tiposCoche[];
    private Carretera carretera[];
    private TipoElemento tiposMaquina[];
    private TipoElemento tiposVagon[];
    private Float tiposBarco[];
    private Date nextModoDiaEvent;
    /**
     * Holds the time this instance was constructed until it is reassigned.
     */
    private Date dt = new Date();
    private boolean modoDia = true;
    private Date todaySunrise = null;
    private Date todaySunset = null;
    private Color colorBarcosNoche = new Color(0.75f, 0.75f, 0.75f, 1.0f);
    /**
     * The components equal 38/255, 44/255 and 56/255, within libGDX's 0 to 1 channel range.
     */
    private Color colorMarNoche = new Color(0.149019608f, 0.172549020f, 0.219607843f, 1.0f);
    private Color colorMarLluvia = new Color(0.7f, 0.7f, 0.7f, 1.0f);
    private Color colorGeneralNoche = new Color(0.5f, 0.5f, 0.5f, 1.0f);
    private Color colorNubesNoche = new Color(0.4f, 0.4f, 0.4f, 1.0f);
    private Color colorNubesLluvia = new Color(0.7f, 0.7f, 0.7f, 1.0f);
    private ShapeRenderer shapeRenderer;
    private LastTouchEvent lastTouchEvent;

    /**
     * Boxed Boolean that starts as false. If null were ever assigned, any use that unboxes it
     * would throw NullPointerException.
     */
    private Boolean loaded = false;
    private float TOTALmOffsetX = 0;
    private float OLDTOTALmOffsetX = 0;

    private Gyro gyro;

    ActionResolver actionResolver;

    /**
     * Stores the given ActionResolver as is. Null is not checked here.
     */
    public MyGdxClass(ActionResolver actionResolver){
        this.actionResolver = actionResolver;
        gyroSlot = 0.05f;
        scrollGyroYDemand = false;
    }

}
