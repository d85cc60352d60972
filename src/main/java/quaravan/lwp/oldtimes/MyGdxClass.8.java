package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Random;

public class MyGdxClass implements ApplicationListener {
	public static boolean kindLwpSETTINGS = true;
	public static int weatherSETTINGS = 0;
	public static boolean soundSETTINGS = true;
	public static int numeroPajarosSETTINGS = 9;

	private Tren []trenes;
	
	private Carretera []carretera;

	public float getPositionGyroScrollY (float y,
										 float ri,
										 float rd,
										 float yGiroscopo) {
		// Positive tilt is scaled by ri, negative by rd; e.g. y=10, yGiroscopo=2, ri=5 gives
		// 20*screenRatio.
		if (yGiroscopo >= 0)
			return (y + yGiroscopo * ri) * screenRatio;
		else
			return (y + yGiroscopo * rd) * screenRatio;
	}


    ActionResolver actionResolver;

	private float fuenteSlotAcu = 0;
	private int fuenteIndex = 0;
	private boolean fuenteON = true;

	private float fuegoSlotAcu = 0;
	private int fuegoIndex = 0;
	private boolean fuegoON = true;
	
	private float windDirection = 1;
		
	private int metereologia = 0;

	private float rayoAcu = 0;
	private float rayoNext = 3;
	private boolean rayoON = false;
	private int rayoIndex = 0;

	private float policiaAcu = 0;
	private int policiaEstado = 0;
	
	private float ncoh = 200;
	private float ncohInvisible;
	private int Ncoh = 200;

	// Moves each colour channel towards the target, in proportion to ncoh / ncohInvisible
	public float[] ajustaColorFuegos(float colorIni[], float colorFin[]){
		boolean finish = true;
		int i;

		// Only an exact match on all three channels skips the update.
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
			// For a channel above its target the step goes down by
			// (colorIni-colorFin)*ncoh/ncohInvisible; e.g. 0.8 towards 0.2 with ncoh/ncohInvisible
			// = 0.5 gives 0.5.
			anxiliar[0] = colorIni[0]+signored*(colorFin[0]-colorIni[0])*(ncoh)/(ncohInvisible);
			anxiliar[1] = colorIni[1]+signogreen*(colorFin[1]-colorIni[1])*(ncoh)/(ncohInvisible);
			anxiliar[2] = colorIni[2]+signoblue*(colorFin[2]-colorIni[2])*(ncoh)/(ncohInvisible);
			// A step that passes the target is clamped to colorFin, so a ratio of 1 or more lands
			// exactly on it.
			if (Math.signum((anxiliar[0]-colorFin[0])*signored)<0)
				anxiliar[0] = colorFin[0];
			if (Math.signum((anxiliar[1]-colorFin[1])*signogreen)<0)
				anxiliar[1] = colorFin[1];
			if (Math.signum((anxiliar[2]-colorFin[2])*signoblue)<0)
				anxiliar[2] = colorFin[2];
			// Only here is a new array returned; when all three channels already match, the
			// caller's own colorFin array comes back.
			colorFin = anxiliar;
		}
			
		return colorFin;
	}
	

	private float[][] xOld;
	private double[][] x;

	private OldStateBird oldStateBird[];
	
	private int[] particulasIndice;
	private int[] particulasUsadas;
	
	private float TParticula = 0;
	private int particulasMAX = 40;
	private float [][]particulasX;
	private float [][]particulasY;
	private float [][]particulasVx;
	private float [][]particulasVy;
	

	private boolean modoDia = true;

	
		
	private Image gradienteFuegoImage;
	
	private Image castilloImage;
	
	private Image[] arbolAmarilloImage;
	
	private Image[] arbolVerdeGrandeImage;
	private Image[][] cocheImage;
	private Image[] policiaImage;
	private Image avionetaImage;
	private Image[] maquinaImage;
	private Image[] fuenteChorroImage;
	private Image fuentePeanaImage;
	private Image[] rayoImage;
	private Image[] cartelImage;
	private Image[] fuegoImage;
	private Image[][][] pajaroImage;

	private Image iglesiaImage;
	
	private float screenRatio;

	
	private Random mRnd = new Random();

	public Sound gaviotaSound;
	public Sound trenSound;
	public Sound cocheSound;
	public Sound policiaSound;


	void iniciaParticulas() {
	
		// Ncoh sizes every per-index array, so changing it or particulasMAX requires running this
		// again; xOld starts at -1 for each index.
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
	
    private LastTouchEvent lastTouchEvent;

	// Touch y is measured from the top of the screen, image y from the bottom
	public void manageTouchEvents() {
		if (lastTouchEvent != null) {
			float x = lastTouchEvent.x;
			float y = lastTouchEvent.y;
			float count = lastTouchEvent.count;
			// The event is cleared before it is handled, so each touch is processed at most once.
			lastTouchEvent = null;
			// The first element that reacts sets yaPulsado and later checks that test it ignore
			// the tap; the police, sign and large-tree checks do not test it and can react to the
			// same tap.
			boolean yaPulsado = false;
			if (count == 1) {
			  if (modoDia) {
					int p;
					for (p=0; p<numeroPajarosSETTINGS; p++) {

				    	// The hit box reaches 50*screenRatio each way around a point 8*screenRatio
				    	// into the bird's current frame, which oldStateBird[p] selects.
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
					if (Math.abs(x-(fuegoImage[0].getX()+16*screenRatio))< (100*screenRatio)  
						&& Math.abs(y-(Gdx.graphics.getHeight()-fuegoImage[0].getY()-20*screenRatio))< (75*screenRatio)  ) {
						if (fuegoON) {
							this.fuegoImage[fuegoIndex].setVisible(false);
							this.gradienteFuegoImage.setVisible(false);
							fuegoON = false;
						} else {
							this.fuegoImage[fuegoIndex].setVisible(true);
							this.gradienteFuegoImage.setVisible(true);
							// Resetting the accumulator restarts the flame timing from zero.
							fuegoSlotAcu = 0;
							fuegoON = true;
						}
					} else if (Math.abs(x-(castilloImage.getX()+332*screenRatio))< (200*screenRatio) 
							&& Math.abs(y-(Gdx.graphics.getHeight()-castilloImage.getY()-180*screenRatio))< (100*screenRatio) 
							&& ncoh>=ncohInvisible) {
						inicializarCohete();
					
					}
				}

				int aux;
	
				for (aux=0; aux<3; aux++) {

					if (Math.abs(x-(arbolAmarilloImage[aux].getX()+65*screenRatio)) < (65*screenRatio) &&
		    		   Math.abs(y-(Gdx.graphics.getHeight()-arbolAmarilloImage[aux].getY()-53*screenRatio)) < (50*screenRatio)) {
		    		   // The six rotations add up to zero (2.5 - 5 + 2.5 + 1.25 - 2.5 + 1.25), so
		    		   // the tree ends at its starting angle; keep the sum zero when editing.
		    		   arbolAmarilloImage[aux].addAction(Actions.sequence(Actions.rotateBy(2.5f, .1f),
		    				   Actions.rotateBy(-5, .2f),Actions.rotateBy(2.5f, .1f), 
		    				   Actions.rotateBy(1.25f, .1f),Actions.rotateBy(-2.5f, .2f),Actions.rotateBy(1.25f, .1f)
		    				   ));

		    		   yaPulsado = true;
		    		   break;
		    	   }
				}
				   

				
				
				if (yaPulsado || Math.abs(x-(iglesiaImage.getX()+390*screenRatio))>= (110*screenRatio) 
					|| Math.abs(y-(Gdx.graphics.getHeight()-iglesiaImage.getY()-215*screenRatio))>= (210*screenRatio)  ) {

				} else {
					// windDirection stays at 1 or -1, and each church tap flips it.
					windDirection = -1 * windDirection;
				}
				
				if (avionetaImage != null && Math.abs(x-(avionetaImage.getX()+70*screenRatio)) < (200*screenRatio) &&
						Math.abs(y-(Gdx.graphics.getHeight()-avionetaImage.getY()-32*screenRatio)) < (100*screenRatio)) {
					avionetaImage.setColor(mRnd.nextFloat(), mRnd.nextFloat(), mRnd.nextFloat(), 1f);
					yaPulsado = true;
				}
				// Only taps in the top 300*screenRatio pixels count as sky.
				if (!yaPulsado && y < 300*screenRatio) {
                    if(!kindLwpSETTINGS) {
                        actionResolver.showToast("Change weather only full version", 50000);
                    }else if(weatherSETTINGS == 3) {
                        // With weatherSETTINGS == 3, metereologia alternates between 0 and 1.
                        metereologia = (metereologia+1) % 2;
                        actualizaEscenario(modoDia);
                        // Visible lightning is hidden and rayoNext becomes 1 to 5 (nextInt(5)+1).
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
		

				// The loop stops at the first null locomotive, so only the leading non-null
				// entries are tested.
				for (aux=0; (aux<2) && (!yaPulsado) && (maquinaImage[aux]!=null); aux++) {
	
					if (Math.abs(x-(maquinaImage[aux].getX()+215*screenRatio)) < (150*screenRatio) &&
			    	    Math.abs(y-(Gdx.graphics.getHeight()-maquinaImage[aux].getY()-56*screenRatio)) < (75*screenRatio)) {
						if(soundSETTINGS)
							trenSound.play();
                        else
                            actionResolver.showToast("Sound Settings is Off",50000);
						// Speeds compound: three taps on the same train make it 27 times faster.
						trenes[aux].speed = 3*trenes[aux].speed;
						yaPulsado = true;
						break;
					}
				}
	
				for (aux=0; aux<2; aux++) {
					int j=0;
					for (j=0; (j<carretera[aux].numCoches) && (!yaPulsado) && (cocheImage[aux][j]!=null); j++) {

	
						if (Math.abs(x-(cocheImage[aux][j].getX()+90*screenRatio)) < (100*screenRatio) &&
				    	    Math.abs(y-(Gdx.graphics.getHeight()-cocheImage[aux][j].getY()-35*screenRatio)) < (75*screenRatio)) {
				    		if(soundSETTINGS)
				    			cocheSound.play();
                            else
                                actionResolver.showToast("Sound Settings is Off",50000);

							// The tap triples the speed of the whole road, not only of the touched
							// car.
							carretera[aux].speed = 3*carretera[aux].speed;
							yaPulsado = true;
							break;
						}
					}
				}
				
				if (Math.abs(x-(policiaImage[0].getX()+12*screenRatio)) < (50*screenRatio) &&
		    	    Math.abs(y-(Gdx.graphics.getHeight()-policiaImage[0].getY()-28*screenRatio)) < (50*screenRatio)) {
					if(soundSETTINGS)
						policiaSound.play();
                    else
                        actionResolver.showToast("Sound Settings is Off",50000);
					yaPulsado = true;
					policiaAcu = 0;
					// Resets the police timer, enters state 1 and swaps image 0 for image 1.
					policiaEstado = 1;
					this.policiaImage[0].setVisible(false);
					this.policiaImage[1].setVisible(true);

				}
			
						
						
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

			    	  actionResolver.showMenu();

				}
			
			
				// arbolVerdeGrandeImage must hold at least 9 images; only the first tree hit
				// shakes.
				for (aux=0; aux<9; aux++) {
	
				   	    	   if (Math.abs(x-arbolVerdeGrandeImage[aux].getX()-70*screenRatio) < (100*screenRatio) && 
								Math.abs(y-(Gdx.graphics.getHeight()-arbolVerdeGrandeImage[aux].getY()-50*screenRatio)) < (75*screenRatio)) {
						   	    	   // These nine rotations also sum to zero, so repeated taps
						   	    	   // never leave the tree tilted.
						   	    	   arbolVerdeGrandeImage[aux].addAction(Actions.sequence(Actions.rotateBy(5, .1f),
						    				   Actions.rotateBy(-10, .2f),Actions.rotateBy(5, .1f), 
						    				   Actions.rotateBy(2.5f, .1f),Actions.rotateBy(-5, .2f),Actions.rotateBy(2.5f, .1f), 
						    				   Actions.rotateBy(1.25f, .1f),Actions.rotateBy(-2.5f, .2f),Actions.rotateBy(1.25f, .1f)));
						   	    	   
				    	   			break;
				  }
     
			}
					
				
          }
	       // Two or more touches open the menu instead of the single-tap actions.
	       if (count >= 2) {
	    	   
               actionResolver.showMenu();
	       }

	   }
		
	
	
	}

}
