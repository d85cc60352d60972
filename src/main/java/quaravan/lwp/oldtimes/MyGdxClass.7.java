package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class MyGdxClass implements ApplicationListener {

    private Random Ran = new Random();

    public static float mOffsetY = 1;

    //VARIABLES
    public static boolean soundSETTINGS = true;
    public static int numeroPajarosSETTINGS = 9;
    private int MAXnumeroPajarosSETTINGS = 21;
    private int[] particulasIndice;
    private int[] particulasUsadas;
    public static float speedSETTINGS = 30;
    private Image[][][] pajaroImage;
    private OldStateBird[] oldStateBird;
    private float screenRatio;
    private float[][] particulasX;
    private float[][] particulasY;
    private float[][] particulasVx;
    private float[][] particulasVy;
    public static int fuegosSETTINGS = 2;
    private boolean fuegosArtificiales;
    public static int modoDiaNocheSETTINGS = 0;
    private float SLOT_ALETEO = 0.04f;
    private float n;
    private float ncoh = 200;
    private float ncohexplosion;
    private float ncohInvisible;
    private int Ncoh = 200;
    private int Npartcoh;
    private boolean explosion = false;
    private int particulasMAX = 40;
    private double[][] x;
    private float[][] xOld;
    private double[][] v;
    private double[][] xcoh;
    private double[][] vcoh;

    protected Stage stage;

    private ShapeRenderer shapeRenderer;

    public Sound explosionSound;

    private Image gradienteFuegosArtificioImage;

    private Date dt = new Date();
    private Date todaySunrise = null;
    private Date todaySunset = null;
    public static Float manualLongitude = null;
    public static Float manualLatitude = null;
    private Date nextModoDiaEvent;

    private Random mRnd = new Random();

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

        double[][] Fatt = new double[numeroPajarosSETTINGS + 1][2];

        // Leader bird (index 0) traces a Lissajous curve: x swings ±width/2 at 0.04 rad per unit
        // of n, and y at 0.03 rad per unit, so the path never settles into a simple loop.
        x[0][0] = Gdx.graphics.getWidth() * 0.5f * Math.cos(n * 8.0f * T);
        // The vertical reference blends the screen height (mOffsetY = 0) with 1280 * screenRatio
        // (mOffsetY = 1).
        x[0][1] = (Gdx.graphics.getHeight() + (1280.0f * screenRatio - Gdx.graphics.getHeight()) * mOffsetY) * 0.1f * Math.sin(n * 6.0f * T);

        // Per-step velocity divisor r stays in 1.01–1.03 and neighbour stiffness k2 in 0.4–1.6, so
        // the flock slowly breathes between loose and tight.
        r = 1.02 + 0.01 * Math.sin(n / 10);
        k2 = 1.0 + 0.6 * Math.sin(n / 10);
        // Only n, the phase of the leader's path, scales with delta and speed; the integration
        // below always uses the fixed step T.
        n += 1 * screenRatio * delta * speedSETTINGS;

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++)    //Calculamos las fuerzas de atracción de cada partícula con el origen
        {
            l = distancia2d(x[0][0], x[0][1], x[I][0], x[I][1]);
            // I / 5 is integer division, so the pull gains 5% for each group of five birds: I =
            // 1..4 gives 1.00, I = 5..9 gives 1.05. Pull is distance times offset, so it grows
            // with the square of the distance.
            Fatt[I][0] = (1 + 5 * Math.floor(I / 5) / 100) * A * l * kdamp * (x[0][0] - x[I][0]);
            Fatt[I][1] = (1 + 5 * Math.floor(I / 5) / 100) * A * l * kdamp * (x[0][1] - x[I][1]);
        }

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++) {
            for (K = 0; K < 5; K++) {
                // Five random neighbours per bird per frame instead of all pairs. J can equal I;
                // then l is 0 and the l > 0 check skips it.
                J = mRnd.nextInt(numeroPajarosSETTINGS) + 1;
                l = distancia2d(x[J][0], x[J][1], x[I][0], x[I][1]);
                if (l > 0) {
                    // Spring with rest length l0 = 50: closer than 50 the bird is pushed away from
                    // J, farther than 50 it is pulled towards it.
                    Frepx = k2 * (l - l0) * (x[I][0] - x[J][0]);
                    Frepy = k2 * (l - l0) * (x[I][1] - x[J][1]);
                    Fatt[I][0] -= Frepx;
                    Fatt[I][1] -= Frepy;
                }
            }
        }

        for (I = 1; I < numeroPajarosSETTINGS + 1; I++)    //Finalmente calculamos la posición y la velocidad de cada partículas en esta iteración
        {
            // Semi-implicit Euler: the velocity is damped and updated first, then the new velocity
            // moves the position.
            v[I][0] = v[I][0] / r + Fatt[I][0] * T;
            v[I][1] = v[I][1] / r + Fatt[I][1] * T;
            x[I][0] += v[I][0] * T;
            x[I][1] += v[I][1] * T;
        }

        for (p = 0; p < numeroPajarosSETTINGS; p++) {
            I = p + 1;
            // Hide the frame shown last time before i or j change, so only one image per bird is
            // visible.
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setVisible(false);

            oldStateBird[p].acuAleteo += delta;
            // Flap frames step every 0.04 s and bounce between 0 and 5; the bounds check assumes
            // steps of ±1.
            if (oldStateBird[p].acuAleteo >= SLOT_ALETEO) {
                oldStateBird[p].acuAleteo -= SLOT_ALETEO;
                oldStateBird[p].i += oldStateBird[p].dirAleteo;
                if (oldStateBird[p].i >= 5 || oldStateBird[p].i <= 0) {
                    oldStateBird[p].dirAleteo *= -1;
                }
            }

            // Column 0 faces right (vx >= 0), column 1 faces left.
            if (v[I][0] >= 0) {
                oldStateBird[p].j = 0;
            } else {
                oldStateBird[p].j = 1;
            }

            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setX(
                    (float) x[I][0] + Gdx.graphics.getWidth() / 2.0f);
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setY(
                    (float) x[I][1] + (Gdx.graphics.getHeight() + (1280.0f * screenRatio - Gdx.graphics.getHeight()) * mOffsetY) / 1.2f);
            pajaroImage[p][oldStateBird[p].i][oldStateBird[p].j].setVisible(true);
        }
    }

    private double distancia2d(double x1, double y1, double x2, double y2) {
        return (Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
    }

    public void inicializaPajaros() {
        int I, p, i, j;

        // Sized for the maximum of 21 slots, with slot 0 for the leader, so numeroPajarosSETTINGS
        // may be at most 20.
        x = new double[MAXnumeroPajarosSETTINGS][2];
        v = new double[MAXnumeroPajarosSETTINGS][2];

        n = 0;
        for (I = 0; I < MAXnumeroPajarosSETTINGS; I++)    //Inicializamos la posición de las partículas
        {

            // Random start positions in [-100, 100), so no two birds start at distance 0, where
            // the neighbour force is skipped.
            x[I][0] = Ran.nextFloat() * 200 + (-100);    //Poniéndolas todas distintas
            x[I][1] = Ran.nextFloat() * 200 + (-100);
        }

        for (p = 0; p < numeroPajarosSETTINGS; p++) {
            // Starting frames 1..4 offset by bird index keep the wings out of step.
            oldStateBird[p].i = p % 4 + 1;
        }

        // Hide every possible bird, so a smaller count leaves no stale images on screen.
        for (p = 0; p < MAXnumeroPajarosSETTINGS; p++) {
            for (i = 0; i < 6; i++) {
                for (j = 0; j < 2; j++) {
                    pajaroImage[p][i][j].setVisible(false);
                }
            }
        }
    }


    /**
     * Returns true for day. Also updates nextModoDiaEvent and, at night only, fuegosArtificiales;
     * during the day fuegosArtificiales keeps its last value.
     */
    public Boolean getModoDia() {
        Calendar c;
        Date mayor, menor;
        boolean modoDiaTmp = true;
        dt = new Date();

        switch (modoDiaNocheSETTINGS) {
            case 0:
                //Sunrise Sunset
                double zenith = 90.833333;
                // A zenith of 90.833° is the usual official sunrise/sunset angle, which allows for
                // refraction and the sun's radius.
                SunriseSunset calculator = new SunriseSunset();
                // The zone is looked up by its short display name; TimeZone.getTimeZone returns
                // GMT for a name it does not know.
                TimeZone tz = TimeZone.getTimeZone(
                        TimeZone.getDefault().getDisplayName(TimeZone.getDefault().useDaylightTime(), TimeZone.SHORT));
                if (manualLatitude != null && manualLongitude != null) {
                    todaySunrise = calculator.getSunrise(manualLatitude, manualLongitude, dt, zenith, tz);
                    todaySunset = calculator.getSunset(manualLatitude, manualLongitude, dt, zenith, tz);
                    // When sunset comes before sunrise on the same date, night is the span between
                    // them.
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
                    if (todaySunrise.compareTo(todaySunset) < 0) {
                        menor = todaySunrise;
                        mayor = todaySunset;
                    } else {
                        menor = todaySunset;
                        mayor = todaySunrise;
                    }
                    // The next switch is the earlier of the two events still ahead, or else next
                    // midnight.
                    if (dt.compareTo(menor) < 0) {
                        nextModoDiaEvent = menor;
                    } else if (dt.compareTo(mayor) < 0) {
                        nextModoDiaEvent = mayor;
                    } else {
                        c = Calendar.getInstance();
                        c.setTime(dt);
                        c.add(Calendar.DATE, 1);
                        nextModoDiaEvent = c.getTime();
                        nextModoDiaEvent.setHours(0);
                        nextModoDiaEvent.setMinutes(0);
                        nextModoDiaEvent.setSeconds(0);
                    }
                } else {
                    // Without manual coordinates, day is fixed as 08:00–18:59 and nextModoDiaEvent
                    // is left unchanged.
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
                    // Calendar numbers Sunday as 1, so values above 5 are Friday (6) and Saturday
                    // (7).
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

    private float[] fuegoColorBase;
    private float[] fuegoColorFin;

    public void inicializarCohete() {
        //Inicializamos constantes
        float a, v;
        int PPAL = 0;

        xcoh = new double[Ncoh][2];
        vcoh = new double[Ncoh][2];

        if (fuegoColorBase == null) {
            fuegoColorBase = new float[3];
            fuegoColorFin = new float[3];
        }

        ncoh = 0;
        explosion = false;

        xcoh[PPAL][0] = Gdx.graphics.getWidth() * 0.5f;
        xcoh[PPAL][1] = (float) (Gdx.graphics.getHeight() / 2.0f);

        // Launch angle a lies between π/6 and 2π/3. Both components are negated, so the rocket
        // leaves upward on screen (y is drawn as height - y).
        a = (float) (2.0943951023931953 - 1.5707963267948966 * mRnd.nextFloat());
        v = 75;
        vcoh[PPAL][0] = -v * Math.cos(a);
        vcoh[PPAL][1] = -v * Math.sin(a);

        // The explosion happens when ncoh reaches 0.20–0.22, and drawing ends at 3.5 times that
        // (0.70–0.77).
        ncohexplosion = 0.2f * (float) (1 + 0.1f * mRnd.nextFloat());
        ncohInvisible = ncohexplosion * 3.5f;

        Npartcoh = Ncoh;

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

    public void actualizarCohete(float delta) {
        float x, y, vx, vy, v, angulo, vCohete;
        double acohy;
        int I;
        acohy = 9.8;

        vCohete = 0.5f;
        // With screenRatio 1, ncoh grows by 0.5 per second, so the rocket bursts after about 0.4
        // s.
        ncoh += 1 * screenRatio * delta * vCohete;
        if (ncoh < ncohexplosion) {
            //Calculamos cinemática
            vcoh[0][1] += 2.0 * acohy * delta;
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
                xcoh[I][0] = x;
                xcoh[I][1] = y;
                angulo = (float) (-4.71238898038469 * mRnd.nextFloat());
                v = mRnd.nextInt(15) + 35;
                vcoh[I][0] = v * Math.cos(angulo + 0.7853981633974483);
                vcoh[I][1] = v * Math.sin(angulo + 0.7853981633974483);
                vx -= (float) vcoh[I][0] / Npartcoh;
                vy -= (float) vcoh[I][1] / Npartcoh;
            }
            // The last fragment takes the rocket's velocity minus each other fragment's velocity
            // divided by Npartcoh.
            xcoh[Npartcoh - 1][0] = x;
            xcoh[Npartcoh - 1][1] = y;
            vcoh[Npartcoh - 1][0] = vx;
            vcoh[Npartcoh - 1][1] = vy;

            for (I = 0; I < Npartcoh - 1; I++) {
                //Calculamos cinemática
                vcoh[I][1] += 2.0 * acohy * delta;

                xcoh[I][0] += vcoh[I][0] * 2.0 * delta;
                xcoh[I][1] += vcoh[I][1] * 2.0 * delta;
            }
            iniciaParticulas();
        } else {
            for (I = 0; I < Npartcoh - 1; I++) {
                //Calculamos cinemática
                vcoh[I][1] += 2.0 * acohy * delta;

                // Horizontal motion is scaled by I / (Npartcoh - 1), so fragment 0 stays in place
                // horizontally and higher indices spread farther.
                xcoh[I][0] += vcoh[I][0] * 2.0 * delta * I / (Npartcoh - 1);
                xcoh[I][1] += vcoh[I][1] * 2.0 * delta;

                generaParticulas(4, I);
                actualizaParticulas(I, delta);
            }
        }
    }

    public void pintaFuegos(float delta) {

        // After ncohInvisible nothing is updated or drawn until inicializarCohete resets ncoh.
        if (ncoh >= ncohInvisible) return;
        float[] color;

        color = ajustaColorFuegos(fuegoColorBase, fuegoColorFin);

        // Must run before the phase test. On the first frame past ncohexplosion it spawns the
        // fragments with explosion still false; the last branch below then sets explosion, so they
        // are spawned only once.
        actualizarCohete(delta);
        if (ncoh < ncohexplosion) {
            double x, y;
            x = xcoh[0][0];
            y = xcoh[0][1];

            shapeRenderer.begin(ShapeRenderer.ShapeType.FilledRectangle);
            shapeRenderer.setColor(246 / 255f, 203 / 255f, 129 / 255f, 0.3f);
            shapeRenderer.filledRect((float) xcoh[0][0] * screenRatio,
                    Gdx.graphics.getHeight() - (float) xcoh[0][1] * screenRatio, 2, 2);
            shapeRenderer.end();
        } else if (explosion) {
            gradienteFuegosArtificioImage.setVisible(false);

            Gdx.gl20.glEnable(GL20.GL_BLEND);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.FilledRectangle);

            for (int I = 0; I < Npartcoh - 1; I++) {
                double x, y;
                x = xcoh[I][0];
                y = xcoh[I][1];

                // Fading covers the last third between explosion and invisibility. For example,
                // 0.2 and 0.7 give full alpha up to about 0.533, then a straight fall to 0 at 0.7.
                float ncohChangeVisivility = ncohInvisible - (ncohInvisible - ncohexplosion) / 3.0f;
                float alfa;
                if (ncoh > ncohChangeVisivility) {
                    alfa = (1.0f - ((ncoh - ncohChangeVisivility) / (ncohInvisible - ncohChangeVisivility)));
                    if (alfa < 0) alfa = 0;
                } else {
                    alfa = 1.0f;
                }

                int indice;
                // Once the ring is full, particulasIndice points at the oldest slot. J then runs
                // oldest to newest, and squares grow from 0 to 1.95 px.
                for (int J = 0; J < particulasUsadas[I]; J++) {
                    indice = (particulasIndice[I] + J) % particulasMAX;
                    //pinta partículas del cohete
                    switch (mRnd.nextInt(20)) {
                        case 0:
                            if (alfa > 0.2f) {
                                float tonoBlanco = alfa - 0.2f;
                                shapeRenderer.setColor(1, 1, 1, alfa);
                            } else {
                                shapeRenderer.setColor(1, 1, 1, alfa);
                            }
                            break;
                        case 1:
                            shapeRenderer.setColor(0.1f, 0.1f, 0.1f, alfa);
                            break;
                        default:
                            shapeRenderer.setColor(color[0] / 255f, color[1] / 255f, color[2] / 255f, alfa);
                            break;
                    }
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
            gradienteFuegosArtificioImage.setColor(color[0] / 255f, color[1] / 255f, color[2] / 255f, 0.8f);
            // The glow image is placed 300 units left of and above the burst point.
            gradienteFuegosArtificioImage.setX(((float) xcoh[0][0] - 300) * screenRatio);
            gradienteFuegosArtificioImage.setY(Gdx.graphics.getHeight() -
                    ((float) xcoh[0][1] + 300) * screenRatio);
            gradienteFuegosArtificioImage.setVisible(true);
        }
    }

    void generaParticulas(int cantidad, int PPAL) {
        int indice=0;
        for (int I = 0; I < cantidad; I++) {
            // Trail sparks go in a ring buffer of particulasMAX slots per fragment, overwriting
            // the oldest.
            indice = (particulasIndice[PPAL] + I) % particulasMAX;
            particulasX[PPAL][indice] = (float) xcoh[PPAL][0];
            particulasY[PPAL][indice] = (float) xcoh[PPAL][1];

            float angulo = (float) ((float) (0.6283185307179586 * mRnd.nextFloat()) +
                    Math.atan((xcoh[PPAL][1] - xOld[PPAL][1]) / (xcoh[PPAL][0] - xOld[PPAL][0])));
            float v = mRnd.nextInt(80);
            particulasVx[PPAL][indice] = (float) (v * Math.cos(angulo));
            particulasVy[PPAL][indice] = (float) (v * Math.sin(angulo));
        }
        // Next write position. With cantidad 4 it advances by 4 modulo 40.
        particulasIndice[PPAL] = (indice + 1) % particulasMAX;
        // The count saturates at 40, after which every slot is updated and drawn.
        particulasUsadas[PPAL] = Math.min(particulasMAX, particulasUsadas[PPAL] + cantidad);
    }

    void actualizaParticulas(int PPAL, float delta) {
        double acohy = 9.8;
        for (int I = 0; I < particulasUsadas[PPAL]; I++) {
            particulasVy[PPAL][I] += 1 * delta * acohy / 2.0f;
            particulasX[PPAL][I] += particulasVx[PPAL][I] * delta / 2.0f;
            particulasY[PPAL][I] += particulasVy[PPAL][I] * delta / 2.0f;
        }
    }
}
