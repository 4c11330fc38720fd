import processing.core.PApplet;

public class LW_Screen_Colours extends PApplet {


// Channel levels used for the grids; editing them changes the ranges shown without moving anything on screen
int Values[]={0,36,73,110,146,183,219,255};
int RGBc[]={-1,-1,-1};
// Colours that are not reported when clicked (background grey, black and white)
int BadRBGv[][]={{127,127,127},{0,0,0},{255,255,255}};
// Boxes (left, top, right, bottom) where a black or white click is still reported
int GoodPosN[][]={{61,61,89,89},{1171,571,1199,599}};
int GoodPosC[][]= {{961,61,989,89},{1171,61,1199,89}};
// Titles for the matching grid mode
String MText[]={"Red And Green are Equal","Green And Blue are Equal","Red And Blue are Equal","All Colour Channels are Equal"};



// Screen values and other settings
String type="B";
int tt;// Index of type
boolean RV=false;
int v;// Label value currently being drawn
boolean CM=false;
boolean Man=true;


// System Funtions
public void setup() {
}


public void draw() {


background(127);// Makes background Grey


// Label for channel mode
if(CM&&type!="M"){
textSize(20);
fill(255);
text("All Colour Channels Are Different",0,20);
}


// Showing the clicked colour's values and a swatch of it
if((RGBc[0]!=-1)&((RGBc[1]!=-1)&(RGBc[2]!=-1))&(Man==false)){



strokeWeight(5);
// White outline only when every channel is below 64, so the swatch edge shows against dark
// colours.
if(RGBc[0]<64){
if(RGBc[1]<64){
if(RGBc[2]<64){
stroke(255);
}}}

fill(255);
textSize(20);
// Maps a channel back to its step, e.g. 183/36.5=5.01 rounds to 5 and 255/36.5=6.99 to 7.
text("Colour : R"+round(RGBc[0]/36.5f)+" G"+round(RGBc[1]/36.5f)+" B"+round(RGBc[2]/36.5f),1200,320);
text("Real Colour :",1200,340);
text("R"+RGBc[0]+" G"+RGBc[1]+" B"+RGBc[2],1200,360);
fill(RGBc[0],RGBc[1],RGBc[2]);
rect(1205,5,290,290); // bigger box
stroke(0);
strokeWeight(1);
}

// Help message on screen
if(Man){
fill(255);
int ts=20;// To make it easy to change the generl text size
textSize(ts);
// c moves down one line per ts; ts*2 leaves a blank line between sections


int c=ts;
text("Controls :",1205,c);
c+=ts;text("R : Switch To Squares",1205,c);
c+=ts;text("Representing Red",1235,c);
c+=ts*2;text("G : Switch To Squares",1205,c);
c+=ts;text("Representing Green",1235,c);
c+=ts*2;text("B : Switch To Squares",1205,c);
c+=ts;text("Representing Blue",1235,c);
c+=ts*2;text("C : Switch To and From Colour",1205,c);
c+=ts;text("Channel Mode",1235,c);
c+=ts*2;text("M : Switch To Matching",1205,c);
c+=ts;text("Colour Channels View",1235,c);
c+=ts;text("(Channel Mode Only)",1235,c);
c+=ts*2;text("I : Switch To And From",1205,c);
c+=ts;text("Showing True 8-Bit RGB",1230,c);
c+=ts;text("Values",1230,c);
c+=ts*2;text("H : Show/Hide This Help ",1205,c);
c+=ts;text("Message",1235,c);
c+=ts*2;text("Click : Show A Colours RGB",1205,c);
c+=ts;text("Values(Only Shows Up ",1270,c);
c+=ts;text("When This Help ",1270,c);
c+=ts;text("Message Is Closed)",1270,c);
c+=ts*2;
}

textSize(30);


for(int b=0;b<=3;b++){
fill(255);
textSize(20);
// Label shows the real value or the step number
if(RV){v=Values[b];}else{v=b;}
// == on type works only because it is always assigned string literals, which Java interns.
if(type!="M"){
text(type+" = "+v,60+300*b,40);
}else{if(b!=3){text(MText[b],60+300*b,30);}else{text(MText[b],10+300*b,30);}}
if(type=="R"){tt=0;}
if(type=="G"){tt=1;}
if(type=="B"){tt=2;}


if(CM&&type!="M"){
DrawRGGridC(Values[b],60+300*b,60,tt);
}else{
if(type!="M"){
DrawRGGrid(Values[b],60+300*b,60,tt);
}else{if(b!=3){DrawEGrid(b,60+300*b,60,tt);}else{DrawAEGrid(b,60+300*b,60,tt);}}
}
}


// Second row uses Values[4..7] at y=360; matching view only fills the first row.
for(int b=0;b<=3;b++){
fill(255);
textSize(20);
if(RV){v=Values[b+4];}else{v=b+4;}
if(type!="M"){
text(type+" = "+v,60+300*b,340);
}
if(type=="R"){tt=0;}
if(type=="G"){tt=1;}
if(type=="B"){tt=2;}


if(CM&&type!="M"){
DrawRGGridC(Values[b+4],60+300*b,360,tt);
}else{
if(type!="M"){
DrawRGGrid(Values[b+4],60+300*b,360,tt);
}}
}


}


// Draws an 8x8 grid with channel t fixed at b
public void DrawRGGrid(int b,int x,int y,int t){

textSize(20);


// Smaller text when RV is set so three-digit labels fit a 30 px cell.
if(RV){textSize(10);}


String ty="ERROR";
if(t==0){ty="B";}
if(t==1){ty="B";}
if(t==2){ty="G";}


for(int r=0;r<=7;r++){
if(RV){v=Values[r];}else{v=r;}
text(ty+v,x-30,y+(r+1)*30);
}


if(t==0){ty="G";}
if(t==1){ty="R";}
if(t==2){ty="R";}


for(int r=0;r<=7;r++){
if(RV){v=Values[r];}else{v=r;}
text(ty+v,x+30*r,y);
}


for(int r=0;r<=7;r++){
for(int g=0;g<=7;g++){


if(t==0){fill(b,Values[r],Values[g]);}
if(t==1){fill(Values[r],b,Values[g]);}
if(t==2){fill(Values[r],Values[g],b);}


rect(x+r*30,y+g*30,30,30);
}}
}


// Same grid without the fixed value in the other channels; the diagonal is crossed out
public void DrawRGGridC(int b,int x,int y,int t){

textSize(20);


if(RV){textSize(10);}



int NL[]=new int[0];// Values without b
int NLN[]=new int[0];// Step numbers without b




for(int r=0;r<=7;r++){
if(Values[r]!=b){
NL=expand(NL,NL.length+1);
NL[NL.length-1]=Values[r];
}}


for(int r=0;r<=7;r++){
if(Values[r]!=b){
NLN=expand(NLN,NLN.length+1);
NLN[NLN.length-1]=r;
}}



String ty="ERROR";
if(t==0){ty="B";}
if(t==1){ty="B";}
if(t==2){ty="G";}


// Assumes b occurs exactly once in Values so NL and NLN hold 7 entries; a duplicate would run past
// the end.
for(int r=0;r<=6;r++){
if(RV){v=NL[r];}else{v=NLN[r];}
text(ty+v,x-30,y+(r+1)*30);
}


if(t==0){ty="G";}
if(t==1){ty="R";}
if(t==2){ty="R";}


for(int r=0;r<=6;r++){
if(RV){v=NL[r];}else{v=NLN[r];}
text(ty+v,x+30*r,y);
}




for(int r=0;r<=6;r++){
for(int g=0;g<=6;g++){


if(t==0){fill(b,NL[r],NL[g]);}
if(t==1){fill(NL[r],b,NL[g]);}
if(t==2){fill(NL[r],NL[g],b);}


// Crossed cells are white with black lines, and in channel mode outside matching no box exempts
// those colours, so clicks on them are hidden.
if(r!=g){rect(x+r*30,y+g*30,30,30);}else{
fill(255);
rect(x+r*30,y+g*30,30,30);
fill(0);
strokeWeight(5);
line(x+r*30+5,y+g*30+5,x+r*30+25,y+g*30+25);
line(x+r*30+5,y+g*30+25,x+r*30+25,y+g*30+5);
strokeWeight(1);
}
}
}


}


// Grid where two channels are equal along one axis; the diagonal is crossed out
public void DrawEGrid(int b,int x,int y,int t){

textSize(20);


if(RV){textSize(10);}


String ty="ERROR";
if(b==0){ty="B";}
if(b==1){ty="R";}
if(b==2){ty="G";}


for(int r=0;r<=7;r++){
if(RV){v=Values[r];}else{v=r;}
text(ty+v,x-30,y+(r+1)*30);
}


if(b==0){ty="Y";}
if(b==1){ty="C";}
if(b==2){ty="M";}


for(int r=0;r<=7;r++){
if(RV){v=Values[r];}else{v=r;}
text(ty+v,x+30*r,y);
}


for(int r=0;r<=7;r++){
for(int g=0;g<=7;g++){


if(b==0){fill(Values[r],Values[r],Values[g]);}
if(b==1){fill(Values[g],Values[r],Values[r]);}
if(b==2){fill(Values[r],Values[g],Values[r]);}


// On the diagonal all three channels are equal; those greys are shown by DrawAEGrid instead.
if(r!=g){rect(x+r*30,y+g*30,30,30);}else{
fill(255);
rect(x+r*30,y+g*30,30,30);
fill(0);
strokeWeight(5);
line(x+r*30+5,y+g*30+5,x+r*30+25,y+g*30+25);
line(x+r*30+5,y+g*30+25,x+r*30+25,y+g*30+5);
strokeWeight(1);
}
}}
}

// Single row of greys where all channels are equal
public void DrawAEGrid(int b,int x,int y,int t){

textSize(20);


if(RV){textSize(10);}



String ty="W";


for(int r=0;r<=7;r++){
if(RV){v=Values[r];}else{v=r;}
text(ty+v,x+30*r,y);
}





for(int r=0;r<=7;r++){
for(int g=0;g<=0;g++){



fill(Values[r]);
rect(x+r*30,y+g*30,30,30);

}
}


}

// Key Presses to make the system changeable
public void keyPressed(){
// Key codes are the ASCII codes of the capital letters.
if(keyCode=='R'){type="R";}
if(keyCode=='G'){type="G";}
if(keyCode=='B'){type="B";}
if(keyCode=='I'){RV=!RV;}
// Leaving channel mode drops matching view, since "M" is only reachable while CM is on.
if(keyCode=='C'){CM=!CM;if((!CM)&(type=="M")){type="B";}}
if(keyCode=='H'){Man=!Man;}
if(keyCode=='M'){if(CM){type="M";}}
}


// Reads the clicked colour, hiding it for the background, grid marks and right panel
public void mouseClicked(){


int colour=get(mouseX,mouseY);
RGBc[0]=parseInt(red(colour));
RGBc[1]=parseInt(green(colour));
RGBc[2]=parseInt(blue(colour));


int gtb=0;// Non-zero hides the clicked colour


// The boxes all end below x=1199, so clicks on the right panel are always hidden.
if(mouseX>1200){gtb=4;}// Clicks on the right panel are not reported


  for (int i=0;i<=2;i++){
if((RGBc[0]==BadRBGv[i][0])&(RGBc[1]==BadRBGv[i][1])&(RGBc[2]==BadRBGv[i][2])){
gtb=i+1;
// Outside channel mode, black or white inside its GoodPosN box is still reported
if(((CM==false)&(i>0))){
// gtb-2 maps black (i=1) to box 0 and white (i=2) to box 1; the i>0 test keeps grey from indexing
// -1. Box 0 is the all-zero cell at x=60, y=60; box 1 is the last cell of the B=255 grid
// (960+7*30, 360+7*30).
if(mouseX>GoodPosN[gtb-2][0]&mouseY>GoodPosN[gtb-2][1]&mouseX<GoodPosN[gtb-2][2]&mouseY<GoodPosN[gtb-2][3]){gtb=0;}}
// Same for the matching view using GoodPosC
if(((CM)&(type=="M")&(i>0))){
// Boxes 0 and 1 are the first and last cells of the grey row at x=960, which hold black and white.
if(mouseX>GoodPosC[gtb-2][0]&mouseY>GoodPosC[gtb-2][1]&mouseX<GoodPosC[gtb-2][2]&mouseY<GoodPosC[gtb-2][3]){gtb=0;}}


}}

if(gtb!=0){
RGBc[0]=-1;
RGBc[1]=-1;
RGBc[2]=-1;}
}







public void settings() {
  size(1500, 600);
}



  static public void main(String[] passedArgs) {
String[] appletArgs = new String[] { "LW_Screen_Colours" };
if (passedArgs != null) {
  PApplet.main(concat(appletArgs, passedArgs));
} else {
  PApplet.main(appletArgs);
}
  }
}
