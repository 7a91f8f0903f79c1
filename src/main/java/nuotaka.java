/*
 * Applet with one Start button; each click builds a new ownerless My_Dialog, sizes it to 300 by
 * 550 and shows it.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;

public class nuotaka extends JApplet{
	JButton button1;
	public void init(){
		super.init();
		getContentPane().setLayout( new FlowLayout() );
		//メインウィンドウの大きさを指定
		setSize(170,50);
		
		button1 = new JButton("Start");
		getContentPane().add( button1 );
		
		button1.addActionListener(
   			new ActionListener(){
        		// Each click creates a fresh dialog, so repeated clicks can leave several open at
        		// once.
        		public void actionPerformed(ActionEvent e) {
       					// ダイアログを生成する
        				My_Dialog ctrls = new My_Dialog( null );
        				// ダイアログのサイズ変更
						ctrls.pack();
       					// Called after pack, this fixed size replaces the size pack computed.
       					ctrls.setSize( 300, 550 );
       					//ダイアログを表示する
       				 	ctrls.setVisible( true );
					
					
    			}
 			  }
		);
		
		
	}
}
