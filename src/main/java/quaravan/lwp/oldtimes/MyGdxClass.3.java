package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Owns the stage, the shape renderer and every texture of the scene, and releases all of them in
 * dispose(). Each field below must be set before dispose() runs.
 */
public class MyGdxClass implements ApplicationListener {

	protected Stage stage;
	
	private ShapeRenderer shapeRenderer;

	
	/**
	 * Objetos graficos.
	 */
	private Texture nubesBajasTexture;
	private Texture nubesMediasTexture;
	private Texture nubesAltasTexture;
	private Texture marUpTexture;
	private Texture[] marTexture;
	private Texture castilloTexture;
	private Texture iglesiaTexture;
	private Texture casasTrasIzqTexture;
	private Texture casasTrasDerTexture;
	private Texture casasDelIzqTexture;
	private Texture casasDelIzqCenTexture;
	private Texture casasDelCenTexture;
	private Texture casasDelDerTexture;
	private Texture sueloPlazaTexture;
	private Texture arbolAmarilloTexture;
	private Texture carreteraTexture;
	private Texture puenteTexture;
	private Texture setoFloresTexture;
	private Texture viaTexture;
	private Texture[][] vagonTexture;
	private Texture[][] maquinaTexture;
	private Texture arbolVerdeGrandeTexture;
	private Texture cespedCenTexture;
	private Texture cespedIzqTexture;
	private Texture cespedDerTexture;
	private Texture floresAmarillasTexture;
	private Texture cochePoliciaTexture;
	private Texture fuentePeanaTexture;
	private Texture fuenteAguaTexture;
	private Texture[] fuenteChorroTexture;
	private Texture[][] barcoTexture;
	private Texture[][] cocheTexture;
	private Texture[][] pajaroTexture;
	private Texture[] humoTexture;
	private Texture[] barandillaTexture;
	private Texture[] avionetaTexture;
	
	
	@Override
	public void dispose() {
		// One try block covers every release. The first exception, such as a null field or a null
		// array entry, skips all the releases after it. It is then printed and swallowed, so no
		// Exception leaves dispose().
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
		// Rows may differ in length, so the inner loop reads each row's own length.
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
		
		
		// The stage and the shape renderer are released only after all textures, and are skipped
		// if any texture release throws.
		stage.dispose();
		shapeRenderer.dispose();
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
}
