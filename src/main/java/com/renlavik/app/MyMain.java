package com.renlavik.app;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class MyMain extends Activity {
	ImageButton Button;
	/**
	 * Null until the first tap, and again once its sound finishes or fails to load. Otherwise it
	 * holds the most recently created player, shared by every listener and lifecycle method.
	 */
	MediaPlayer mp = null;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final AdView adView = (AdView) findViewById(R.id.adView);

        adView.loadAd(new AdRequest());
        // Keys are button view ids and values are raw sound resources. Several buttons share a
        // sound: basketball and stuffduck both play squeak1, and barking and barking2 both play
        // barking1. The map is final so the click listeners can read it.
        final Map<Integer, Integer> map  = new HashMap<Integer, Integer>();

        map.put(R.id.basketball, R.raw.squeak1);
        map.put(R.id.dogsqueak, R.raw.squeak2);
        map.put(R.id.donuts, R.raw.squeak3);
        map.put(R.id.hamburger, R.raw.squeakball);
        map.put(R.id.hotdog, R.raw.squeaktoy2);
        map.put(R.id.mattsqueak, R.raw.squeaktoy1);
        map.put(R.id.shofar, R.raw.shofar1);
        map.put(R.id.soccor, R.raw.squeakyrat);
        map.put(R.id.stuffduck, R.raw.squeak1);
        map.put(R.id.tenisbone, R.raw.squeak6);
        map.put(R.id.boingoreal, R.raw.boingoreal1);
        map.put(R.id.gigglejack2, R.raw.gigglejack);
        map.put(R.id.grunteranteater, R.raw.grunting3);
        map.put(R.id.lambcaw, R.raw.caw5);
        map.put(R.id.lambcaw2, R.raw.lambcaw1);
        map.put(R.id.caw, R.raw.caw1);
        map.put(R.id.octopus, R.raw.rattle1);
        map.put(R.id.wigglygiggly, R.raw.gigglejack);
        map.put(R.id.grunter, R.raw.grunter1);
        map.put(R.id.animalbabble, R.raw.animalbabble1);
        map.put(R.id.barking, R.raw.barking1);
        map.put(R.id.barkrb, R.raw.squeak4);
        map.put(R.id.birthday, R.raw.birthday1);
        map.put(R.id.cat, R.raw.cat1);
        map.put(R.id.deedle, R.raw.cowdeedle);
        map.put(R.id.deedle1, R.raw.deedle2);
        map.put(R.id.chick, R.raw.chick1);
        map.put(R.id.chimp, R.raw.chimp1);
        map.put(R.id.cow, R.raw.cow1);
        map.put(R.id.cowloofa, R.raw.cow3);
        map.put(R.id.duck, R.raw.duck1);
        map.put(R.id.fish, R.raw.bubbles1);
        map.put(R.id.dreidle, R.raw.dreidle1);
        map.put(R.id.fishlobster, R.raw.largebubbles);
        map.put(R.id.frog, R.raw.frog3);
        map.put(R.id.frogloofa, R.raw.frog1);
        map.put(R.id.gigglechip, R.raw.gigglechip1);
        map.put(R.id.homehound, R.raw.homehound1);
        map.put(R.id.iloveyou, R.raw.iloveyou1);
        map.put(R.id.jinglebells, R.raw.jinglebells1);
        map.put(R.id.merryxmasdog, R.raw.merryxmasdog1);
        map.put(R.id.parrot, R.raw.parrot1);
        map.put(R.id.pig, R.raw.pig1);
        map.put(R.id.pig2, R.raw.pigoink);
        map.put(R.id.puppy, R.raw.puppy1);
        map.put(R.id.puppy2, R.raw.barking3);
        map.put(R.id.softie, R.raw.softie1);
        map.put(R.id.soundstire, R.raw.abba); 
        map.put(R.id.tiki, R.raw.tiki1);
        map.put(R.id.sleepy, R.raw.sleepy1);
        map.put(R.id.barking2, R.raw.barking1);
        map.put(R.id.dogsbottle, R.raw.crackle);

        // Every key must name an ImageButton in R.layout.main. Otherwise findViewById returns null
        // and onCreate throws.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
        	ImageButton button = (ImageButton)findViewById(entry.getKey());
            button.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try{
                    	// The previous player, playing or paused, is rewound, paused and released
                    	// before the next player is created, so a new tap cuts off the old sound
                    	// rather than overlapping it.
                    	if(mp != null){
                    		mp.getCurrentPosition();
                    		mp.seekTo(0);
                    		mp.pause();
                    		mp.release();   		
                    	}                    	
                        int sound = map.get(v.getId()); // you might want to check for null here or elsewhere
                        mp = MediaPlayer.create(MyMain.this, sound);
                        mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                            // This parameter shadows the field. It is the player that just
                            // finished, which is released here, and the field is cleared.
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                                MyMain.this.mp = null;
							}
                        });
                        mp.start();
                    }catch (IllegalStateException e){
                    	e.printStackTrace();
                    }catch (NullPointerException e){
                    	e.printStackTrace();
                    }
                }
            });
        }
    }
    
	protected void onStop(){
       super.onStop();
       // The player is rewound and paused but not released, and the field keeps it. onPause
       // does the same, and onDestroy also releases it.
       if(mp != null){
			mp.seekTo(0);
			mp.pause();   		
		} 

      }
	
	protected void onDestroy(){
        super.onDestroy();
        if(mp != null){
			mp.seekTo(0);
			mp.pause();   		
			mp.release();
		} 

       }
	
	protected void onPause(){
       super.onPause();
       if(mp != null){
			mp.seekTo(0);
			mp.pause();   		
		} 

      }  
	
	protected void onRestart(){
       super.onRestart();
      }
	
	protected void onResume(){
       super.onResume();
      }
	
	protected void onStart(){
       super.onStart();
      }
}
