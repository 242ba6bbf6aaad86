/*
 * Runs a 16-slot knockout draft tournament in which the user's squad fills one random slot, then
 * pays out rewards and records draft trophies. onCreate reads the squad, chemistry and rating from
 * the launching Intent and fixes a 1440:2560 drawing area. It then picks 15 clubs around a "blank"
 * user slot and paints the bracket onto one bitmap. Each press of play scores the user's match
 * with getScore, resolves every other pair through playRound, winner and getResults, opens the
 * game screen and redraws the bracket with drawBadges; once the user is out, the remaining rounds
 * are simulated in the same press. At round 5 play opens a rewards panel that credits the
 * "MyCards" preferences and launches pack screens, while onResume counts draft wins and club wins
 * in "MyTrophies" and shows banners through showTrophy.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Random;

public class Tournament extends Activity {

    ImageButton play;
    /**
     * The user's squad from the Intent; onCreate parses a two-digit rating from the start of each
     * of the first 11 entries.
     */
    String[] team;
    /**
     * Squad chemistry from the Intent; getScore adds half of it, by integer division, to rating to
     * choose an odds band.
     */
    int chem;
    Bitmap buttonBitmap;
    Canvas buttonCanvas;
    Bitmap[] badges;
    /**
     * Highest rated of the first 11 squad entries, set in onCreate.
     */
    String capt;
    /**
     * Banners queued so far; showTrophy delays each banner by 3600 ms per step, so each caller
     * raises it after queuing one.
     */
    int timeindex = 0;
    /**
     * Pack buttons pressed in the rewards panel; when it reaches the size of the chosen reward set
     * the activity finishes.
     */
    int packsopened = 0;
    /**
     * Slot from 0 to 15 that choose overwrote with "blank", the user's starting position in the
     * bracket.
     */
    int placement = 0;
    /**
     * Bracket stage to draw next: 1 at start, raised after each play press; 5 means the final has
     * been decided and play now opens rewards.
     */
    int round = 1;
    Paint paint = new Paint();
    Canvas trophyCan;
    Canvas canvas;
    int black;
    int orange;
    int white;
    int lightBlue;
    int darkBlue;
    int rating;
    int red;
    int red2;
    /**
     * Club the user last played; set by the play listener, read by onResume for the club trophies,
     * then reset to empty there.
     */
    String opponent = "";
    int yellow;
    int green;
    int blue;
    int silver;
    int legCol;
    int gold;
    int gold3;
    int bronze;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int onesWatch;
    int summary1;
    /**
     * Rounds the user has won, 0 to 4; it indexes packs, coinRewards and tokenRewards, and 4 means
     * the user won the final.
     */
    int outRound = 0;
    int tourneyCol;
    Typeface theFont;
    ImageButton exit;
    int menuCol;
    /**
     * Shared by every getBitmap call, which sets both inJustDecodeBounds and inSampleSize before
     * each decode so values from an earlier image do not carry over.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    int fGold;
    int fSilver;
    int fBronze;
    Random rand = new Random();
    ImageView fullImage;
    cardCreator creator;
    Context context;
    Bitmap trophyBit;
    ImageView trophyView;
    TextView trophyText;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    SharedPreferences trophyPrefs;
    Handler trophyHandler = new Handler();
    ImageView packView;
    TextView dimmer;
    Bitmap coinsImg;
    SharedPreferences.Editor trophyEdit;
    Bitmap fullsize;
    players17 players;
    String[] all;
    String[] att;
    String[] def;
    String[] mid;
    /**
     * Set the first time onResume sees a final win, so later onResume calls, for example after
     * each pack screen closes, do not count the same win again.
     */
    boolean trophyGiven = false;
    RelativeLayout relativeLayout;
    /**
     * Result of the last getScore call; playRound reads it to decide whether "blank" or the
     * opponent advances from the user's pair.
     */
    boolean win;
    /**
     * Goals per bracket slot for the round just played, indexed like teams before playRound halves
     * it; drawBadges prints these under the badges.
     */
    int[] scores = new int[16];
    int newYellow;
    /**
     * The user's last match as {user goals, opponent goals}; rebuilt by getScore, sent to the game
     * screen and checked in onResume.
     */
    int[] score = {0,0};
    /**
     * screenWidth and screenHeight become the 1440:2560 drawing area; paddingx and paddingy are
     * the margins that centre it in the real display.
     */
    int screenWidth;
    int screenHeight;
    int paddingx;
    int paddingy;
    InterstitialAd mInterstitialAd;
    /**
     * Current bracket, halved by each playRound: 16, 8, 4, 2, then the champion. "blank" marks the
     * user while still in.
     */
    String[] teams;
    /**
     * Club tiers, strongest first; the index of the tier holding a club is its strength in
     * getScore and winner. choose draws only from the first four tiers.
     */
    public String[][] teamRankings = {{"Real Madrid CF", "Juventus", "FC Barcelona", "Atlético Madrid", "Arsenal", "FC Bayern München", "Borussia Dortmund", "Napoli", "Chelsea", "Roma", "Leicester City", "Liverpool", "Manchester City", "Paris Saint-Germain", "Manchester United", "Tottenham Hotspur", "Sevilla FC"},
            {"Ajax", "CSKA Moscow", "Everton", "West Ham United", "AS Monaco Football Club SA", "Athletic Club de Bilbao", "Valencia CF", "Villarreal CF", "FC Porto", "Bayer 04 Leverkusen", "FC Schalke 04", "SL Benfica", "Zenit St. Petersburg", "Sporting CP", "Borussia Mönchengladbach", "Real Sociedad", "Fiorentina", "Inter", "Lazio", "Milan", "LOSC Lille", "OGC Nice", "Olympique de Marseille", "Olympique Lyonnais", "SV Werder Bremen", "VfL Wolfsburg"},
            {"Celtic", "AS Saint-Étienne", "TSG 1899 Hoffenheim", "Torino", "Udinese", "Olympiacos CFP", "FC Anzhi Makhachkala", "FC Girondins de Bordeaux", "Rangers FC", "FC Augsburg", "FC Twente", "Shakhtar Donetsk", "SC Braga", "Club Brugge KV", "Vitesse", "Feyenoord", "KAA Gent", "AZ", "Crystal Palace", "Southampton", "Stoke City", "PSV", "Swansea City", "Watford", "Málaga CF", "RC Celta de Vigo", "Real Betis Balompié", "Montpellier Hérault SC"},
            {"Kaizer Chiefs", "Panathinaikos FC", "FC Basel", "Aalborg BK", "1. FC Köln", "1. FSV Mainz 05", "CS Marítimo", "Boca Juniors", "Eintracht Frankfurt", "SC Heerenveen", "FC København", "FC Ingolstadt 04", "Hamburger SV", "Hertha Berlin", "Sampdoria", "Empoli", "Genoa", "Palermo", "Bournemouth", "Burnley", "Stade Rennais FC", "Toulouse Football Club", "Hull City", "Middlesbrough", "Sunderland", "West Bromwich Albion", "Atalanta", "Bologna", "Cagliari", "Chievo Verona"},
            {"CA Osasuna", "CD Leganés", "Deportivo Alavés", "Granada CF", "RC Deportivo de La Coruña", "RCD Espanyol", "Real Sporting de Gijón", "SD Eibar", "UD Las Palmas", "Crotone", "Pescara", "Sassuolo", "RB Leipzig", "Sport-Club Freiburg", "SV Darmstadt 98", "Angers SCO", "AS Nancy Lorraine", "Dijon FCO", "En Avant de Guingamp", "FC Lorient", "FC Nantes", "Football Club de Metz", "Sporting Club de Bastia", "Stade Malherbe Caen", "Al Ahli", "Al Batin", "Al Faisaly","Al Fateh","Al Hilal","Al Ittihad","Al Khaleej","Al Nassr","Al Qadisiyah","Al Raed","Al Shabab","Al Taawoun","Al Wehda","Ettifaq FC","Aarhus GF","AC Horsens","Brøndby IF","Esbjerg fB","FC Midtjylland","FC Nordsjælland","Lyngby BK","Odense Boldklub","Randers FC","Silkeborg IF","SønderjyskE","Viborg FF","AIK","BK Häcken","Djurgårdens IF","Falkenbergs FF","Gefle IF","GIF Sundsvall","Hammarby IF","Helsingborgs IF","IF Elfsborg","IFK Göteborg","IFK Norrköping","Jönköpings Södra IF","Kalmar FF","Malmö FF","Örebro SK","Östersunds FK","KAS Eupen","KRC Genk","KV Kortrijk","KV Mechelen","KV Oostende","KVC Westerlo","Royal Excel Mouscron","RSC Anderlecht","Sint-Truidense VV","Sporting Charleroi","Sporting Lokeren","Standard de Liège","SV Zulte-Waregem","Waasland-Beveren","1. FC Heidenheim 1846","1. FC Kaiserslautern","1. FC Nürnberg","1. FC Union Berlin","DSC Arminia Bielefeld","Eintracht Braunschweig","FC Erzgebirge Aue","FC St. Pauli Hamburg","FC Würzburger Kickers","Fortuna Düsseldorf","FSV Frankfurt","Hannover 96","Karlsruher SC","SG Dynamo Dresden","SpVgg Greuther Fuerth","SV Sandhausen","TSV 1860 München","VfB Stuttgart","VfL Bochum 1848","Ascoli","Avellino","Bari","Benevento","Brescia","Carpi","Cesena","Chiavari","Cittadella","Ferrara","Frosinone","Hellas Verona","La Spezia","Latina","Novara","Perugia","Pisa","Salerno","Terni","Trapani","Vercelli","Vicenza","Audax Italiano","CD Antofagasta","CD Cobresal","CD Everton de Viña del Mar","CD Huachipato","CD OHiggins","CD Palestino","CD Universidad de Concepción","Club Deportes Temuco","Colo-Colo","Deportes Iquique","San Luis de Quillota","Santiago Wanderers","Unión Española","Universidad Católica","Universidad de Chile","AJ Auxerre", "Amiens SC",   "Athlétic Club Ajaccio" ,     "Bourg en Bresse Péronnas 01","Chamois Niortais Football Club","Clermont Foot 63","ESTAC Troyes","FC Sochaux-Montbéliard","Gazélec Football Club Ajaccio","Havre Athletic Club","Nîmes Olympique","Racing Club de Lens","RC Strasbourg Alsace","Red Star FC","Stade Brestois 29","Stade de Reims","Stade Lavallois Mayenne FC","Tours Football Club","US Orléans Loiret Football","Valenciennes FC","Aston Villa", "Barnsley","Birmingham City","Blackburn Rovers","Brentford","Brighton Hove Albion","Bristol City","Burton Albion","Cardiff City","Derby County","Fulham","Huddersfield Town","Ipswich Town","Leeds United","Newcastle United","Norwich City","Nottingham Forest","Preston North End","Queens Park Rangers","Reading","Rotherham United","Sheffield Wednesday","Wigan Athletic","Wolverhampton Wanderers","AFC Wimbledon","Bolton Wanderers","Bradford City","Bristol Rovers","Bury","Charlton Athletic","Chesterfield","Coventry City","Fleetwood Town","Gillingham","Millwall","Milton Keynes Dons","Northampton Town","Oldham Athletic","Oxford United","Peterborough United","Port Vale","Rochdale","Scunthorpe United","Sheffield United","Shrewsbury","Southend United","Swindon Town","Walsall","Accrington Stanley","Barnet","Blackpool","Cambridge United","Carlisle United","Cheltenham Town","Colchester United","Crawley Town","Crewe Alexandra","Doncaster Rovers","Exeter City","Grimsby Town","Hartlepool United","Leyton Orient","Luton Town","Mansfield Town","Morecambe","Newport County","Notts County","Plymouth Argyle","Portsmouth","Stevenage","Wycombe Wanderers","Yeovil Town","ADO Den Haag","Excelsior","FC Groningen","FC Utrecht","Go Ahead Eagles","Heracles Almelo","N.E.C.","PEC Zwolle","Roda JC Kerkrade","Sparta Rotterdam","Willem II","HJK Helsinki","PAOK","Adelaide United","Brisbane Roar","Central Coast Mariners","Melbourne City","Melbourne Victory","Newcastle Jets","Perth Glory","Sydney FC","Wellington Phoenix","Western Sydney Wanderers","FC Seoul","GwangJu FC","Incheon United FC","Jeju United FC","Jeonbuk Hyundai Motors","Jeonnam Dragons","Pohang Steelers","Sangju Sangmu FC","Seongnam FC","Suwon FC","Suwon Samsung Bluewings","Ulsan Hyundai Horang-i","AD Alcorcón","Cádiz CF","CD Lugo","CD Mirandés","CD Numancia","CD Tenerife","CF Reus Deportiu","Córdoba CF","Elche CF","Getafe CF","Girona FC","Levante UD","Nàstic de Tarragona","Rayo Vallecano","RCD Mallorca","Real Oviedo","Real Valladolid","Real Zaragoza","SD Huesca","Sevilla Atlético Club","UCAM Murcia CF","UD Almería","Club América", "Club Atlas", "Club León", "Club Necaxa", "Club Tijuana",      "Cruz Azul", "Deportivo Toluca", "Guadalajara", "Jaguares de Chiapas", "Monarcas Morelia", "Monterrey", "Pachuca", "Puebla", "Querétaro", "Santos Laguna", "Tiburones Rojos de Veracruz",      "Tigres U.A.N.L.", "U.N.A.M.", "Alianza Petrolera","Atlético Bucaramanga", "Atlético Huila", "Atlético Nacional", "Boyacá Chicó FC", "Corporación Club Deportivo Tuluá", "Deportes Tolima", "Deportivo Cali", "Deportivo Pasto", "Envigado FC", "Fortaleza CEIF", "Independiente Medellín", "Independiente Santa Fe", "Jaguares Fútbol Club", "Junior FC", "La Equidad", "Millonarios FC", "Once Caldas", "Patriotas Boyacá FC", "Rionegro Águilas", "Boavista FC", "CD Nacional", "CF Os Belenenses", "Chaves", "Estoril Praia", "F. Santa Maria da Feira", "FC Arouca", "FC Paços de Ferreira", "Moreirense FC", "Rio Ave FC", "Tondela", "Vitória Guimarães", "Vitória Setúbal", "Atlanta United FC", "Chicago Fire Soccer Club", "Colorado Rapids", "Columbus Crew SC", "D.C. United", "FC Dallas", "Houston Dynamo", "LA Galaxy", "Minnesota United FC", "Montreal Impact", "New England Revolution", "New York City Football Club", "New York Red Bulls", "Orlando City Soccer Club", "Philadelphia Union", "Portland Timbers", "Real Salt Lake", "San Jose Earthquakes", "Seattle Sounders FC", "Sporting Kansas City", "Toronto FC", "Vancouver Whitecaps FC", "Albirex Niigata", "Avispa Fukuoka", "F.C. Tokyo", "Gamba Osaka", "Júbilo Iwata", "Kashima Antlers", "Kashiwa Reysol", "Kawasaki Frontale", "Nagoya Grampus", "Omiya Ardija", "Sagan Tosu", "Sanfrecce Hiroshima", "Shonan Bellmare", "Urawa Red Diamonds", "Vegalta Sendai", "Ventforet Kofu", "Vissel Kobe", "Yokohama F. Marinos", "Arsenal de Sarandí", "Atlético de Rafaela", "Atlético Tucumán", "Belgrano de Córdoba", "Club Atlético Aldosivi", "Club Atlético Banfield", "Club Atlético Huracán", "Club Atlético Lanús", "Club Atlético Sarmiento", "Club Atlético Temperley", "Club Olimpo", "Colón de Santa Fe", "Defensa y Justicia", "Estudiantes de La Plata", "Gimnasia y Esgrima La Plata", "Godoy Cruz", "Independiente", "Newells Old Boys", "Patronato", "Quilmes Atlético Club", "Racing Club", "River Plate", "Rosario Central", "San Lorenzo de Almagro", "San Martín", "T. Córdoba", "Unión de Santa Fe", "Vélez Sarsfield", "Victoria", "BSC Young Boys", "FC Lausanne-Sport", "FC Lugano", "FC Luzern", "FC Sion", "FC St. Gallen", "FC Thun", "FC Vaduz", "Grasshopper Club Zürich", "Aberdeen", "Dundee FC", "Hamilton Academical FC", "Heart of Midlothian", "Inverness Caledonian Thistle", "Kilmarnock", "Motherwell", "Partick Thistle F.C.", "Ross County FC", "St. Johnstone FC", "Amkar Perm", "FC Arsenal Tula", "FC Krasnodar", "FC Krylya Sovetov Samara", "FC Orenburg", "FC Rostov", "FC Tom Tomsk", "FC Ufa", "FC Ural", "Lokomotiv Moscow", "Rubin Kazan", "Spartak Moscow", "Terek Grozny", "Orlando Pirates", "Bohemian FC", "Bray Wanderers", "Cork City", "Derry City", "Dundalk", "Finn Harps", "Galway United", "Longford Town", "Shamrock Rovers", "Sligo Rovers", "St. Patricks Athletic", "Wexford Youths", "Adanaspor", "Akhisar Belediyespor", "Alanyaspor", "Antalyaspor", "Atiker Konyaspor", "Beşiktaş JK", "Bursaspor", "Çaykur Rizespor", "Fenerbahçe SK", "Galatasaray SK", "Gaziantepspor", "Gençlerbirliği SK", "Kardemir Karabükspor", "Kasimpaşa SK", "Kayserispor", "Medipol Başakşehir FK", "Osmanlıspor", "Trabzonspor", "Arka Gdynia","Bruk-Bet Termalica Nieciecza","Cracovia","Górnik Łęczna","Jagiellonia Białystok","Korona Kielce","Lech Poznań","Lechia Gdańsk","Legia Warszawa","Piast Gliwice","Pogoń Szczecin","Ruch Chorzów","Śląsk Wrocław","Wisła Kraków","Wisła Płock","Zagłębie Lubin","Aalesunds FK","FK Bodø/Glimt","FK Haugesund","IK Start","Lillestrøm SK","Molde FK","Odds BK","Rosenborg BK","Sarpsborg 08 FF","SK Brann","Sogndal Fotball","Stabæk Fotball","Strømsgodset IF","Tromsø IL","Vålerenga Fotball","Viking FK"}};
    /**
     * Coins credited by the rewards panel, indexed by outRound; for example, winning two rounds
     * gives outRound 2 and pays 45000 coins.
     */
    int[] coinRewards = {15000, 30000, 45000, 70000, 100000};
    /**
     * Transfer tokens credited alongside the coins, same index: no tokens for a first-round exit,
     * 4 for winning the final.
     */
    int[] tokenRewards = {0, 1, 2, 3, 4};
    /**
     * Index of the pack button last pressed, used at once to read the pack name and disable that
     * button.
     */
    int packnum;
    /**
     * For each outRound value, the reward sets that can be drawn; the panel picks one set at
     * random and shows a button per name. No set has more than three names, matching the three
     * pack buttons.
     */
    public String[][][] packs = {{{"GOLDPACK", "GOLDPACK", "GOLDPACK"}, {"PREMIUMGOLDPACK", "GOLDPACK", "SILVERPACK"}},
            {{"GOLDPACK", "GOLDPACK", "PREMIUMGOLDPACK"}, {"JUMBOPREMIUMGOLDPACK"}},
            {{"JUMBOPREMIUMGOLDPACK", "GOLDPACK"}, {"PREMIUMGOLDPLAYERSPACK"}, {"PREMIUMGOLDPACK","JUMBOPREMIUMGOLDPACK"}},
            {{"MEGAPACK", "PREMIUMGOLDPACK"}, {"RAREPLAYERSPACK"}},
            {{"RAREPLAYERSPACK", "PREMIUMGOLDPACK"}, {"JUMBORAREPLAYERSPACK"}, {"MEGAPACK", "MEGAPACK", "GOLDPACK"}}};
    /**
     * trophyNames, trophyCodes and trophyDescr are parallel, 41 entries each; showTrophy maps a
     * code to its name by index, for example "DRA1" at index 32 gives "Winner".
     */
    String[] trophyNames = {"Best You Can Hope For", "Well That's Rare", "Pack Luck on Point",
            "Time For a Shave", "Keep an Eye Out", "Off To A Good Start",
            "It's Blue!!!", "What A Pack!!!", "Orange You Glad?",
            "Not All Heroes Wear Capes", "I Packed A Legend!!!", "Luck Of The Irish",
            "Bigger In America", "Boo!", "100 Chem Pelotão",
            "100 Chem Squad", "100 Chem Équipe", "100 Chem Equipo",
            "100 Chem Kader", "100 Chem Squadra", "Siiiii!!!",
            "The Little Magician", "The Kid From Brazil", "This Pack's Got Bite!",
            "Unbeatable", "Pace", "Zlatan Is Here", "Starting Off",
            "On Your Way", "HO HO HO", "Devotion",
            "A Milli", "Winner", "Champion",
            "UnReal", "Catalan Killers", "Bayern Beaters",
            "Money Maker", "At What Cost", "Silver Lining",
            "Veteran"};
    /**
     * Each code also names a lower-cased trophy drawable and two "MyTrophies" keys, such as the
     * "DRA1" flag and the "DRA1#" counter.
     */
    String[] trophyCodes = {
            "PACBIF", "PACSIF", "PACGIF", "PACMOV", "PACOTW",
            "PACTOTGS", "PACTOTS", "PACTOTY", "PACMOTM", "PACHERO",
            "PACLGD", "PACGRE", "PACFOJ", "PACSCR", "SQUBRA",
            "SQUENG", "SQUFRA", "SQUSPA", "SQUGER","SQUITA",
            "PACRON", "PACMES", "PACNEY", "PACSUA", "PACNEU",
            "PACBAL", "PACIBR", "SBC1", "SBC5", "SBCF", "SBCL",
            "PACM", "DRA1", "DRA50", "DRAREAL", "DRABAR", "DRABAY",
            "PAC4", "SECSBC", "SECDRA", "DRA300"
    };
    /**
     * Human-readable goal for each trophy, at the same index as its code.
     */
    String[] trophyDescr =  { "Pack A Bronze Inform", "Pack A Silver Inform", "Pack A Gold Inform",
            "Pack A Movember Card", "Pack A One To Watch", "Pack A Team Of The Group Stage",
            "Pack A Team Of The Season", "Pack A Team Of The Year", "Pack A Man Of The Match",
            "Pack A Hero", "Pack A Legend", "Pack A St. Patrick's Day Card", "Pack A 4th Of July Card",
            "Pack A Scream Card", "Build A 100 Chemistry Squad Of Brazilian Players", "Build A 100 Chemistry Squad Of English Players",
            "Build A 100 Chemistry Squad Of French Players", "Build A 100 Chemistry Squad Of Spanish Players",
            "Build A 100 Chemistry Squad Of German Players", "Build A 100 Chemistry Squad Of Italian Players","Pack Ronaldo", "Pack Messi", "Pack Neymar", "Pack Suarez", "Pack Neuer", "Pack Bale", "Pack Ibrahimovic", "Complete An SBC", "Complete 5 SBC's", "Complete All FUTMAS SBC's", "Complete An Entire League Of SBC's",
            "Open A One-Million Coin Pack", "Win A Draft", "Win 50 Drafts", "Beat Real Madrid in the Draft", "Beat Barcelona in the Draft", "Beat Bayern Munich in the Draft",
            "Find 4 Special Cards In A Pack", "Build A Full Squad Of SBC Rewards", "Lose In The First Round And Pack A Special Card","Win 300 Drafts" };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament);
        // The Intent must carry "chem", "rating" and a "team" array of at least 11 entries
        // starting with two digits, or the captain loop below throws.
        Bundle bundle = getIntent().getExtras();
        chem = bundle.getInt("chem");
        team = bundle.getStringArray("team");
        rating = bundle.getInt("rating");
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad detaches this listener and clears the field, so the closed ad object is
        // dropped.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
        });
        // Must follow the creation of mInterstitialAd, since requestNewInterstitial calls isLoaded
        // on it.
        requestNewInterstitial();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // This branch runs only when the screen is taller than 1440:2560. It trims the height to
        // a 1440x2560 aspect and centres it vertically. For example,
        // 1080x2400 becomes 1080x1920 with paddingy 240.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = (screenHeight - ((screenWidth * 2560) / 1440)) / 2;
            screenHeight = (screenWidth * 2560) / 1440;
        }
        // This check also holds after the branch above trims the height, since the trimmed height
        // times 1440 cannot exceed width times 2560; paddingx then works out to 0, for example
        // 1080x1920 gives 1080 again. A wider screen such as 1600x2560 has its width trimmed to
        // 1440 with paddingx 80.
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = (screenWidth - ((screenHeight * 1440) / 2560)) / 2;
            screenWidth = (screenHeight * 1440) / 2560;
        }
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);
        edit = prefs.edit();
        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // Top and bottom padding centres the area vertically; the horizontal margin is added to
        // each view's x instead.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);
        players = new players17();
        creator = new cardCreator();
        creator.getcontext(this);
        coinsImg = getBitmap("coins", screenWidth / 26);
        // Position pools from players17: attackers, then midfielders, then defenders, and all of
        // them together with goalkeepers placed first.
        att = join(players.sts, players.rws, players.lws, players.cfs);
        att = join(att, players.rfs, players.lfs);
        mid = join(players.cms, players.cams, players.cdms, players.rms, players.lms);
        def = join(players.cbs, players.lbs, players.rbs, players.rwbs, players.lwbs);
        all = join(players.gks, def, mid, att);
        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this, R.color.white);
        lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        red = ContextCompat.getColor(this, R.color.red);
        red2 = ContextCompat.getColor(this, R.color.red2);
        yellow = ContextCompat.getColor(this, R.color.yellow);
        green = ContextCompat.getColor(this, R.color.green);
        blue = ContextCompat.getColor(this, R.color.blue);
        silver = ContextCompat.getColor(this, R.color.silver);
        legCol = ContextCompat.getColor(this, R.color.leg);
        gold = ContextCompat.getColor(this, R.color.gold);
        bronze = ContextCompat.getColor(this, R.color.bronze);
        rating1 = ContextCompat.getColor(this, R.color.rating1);
        rating2 = ContextCompat.getColor(this, R.color.rating2);
        rating3 = ContextCompat.getColor(this, R.color.rating3);
        rating4 = ContextCompat.getColor(this, R.color.rating4);
        rating5 = ContextCompat.getColor(this, R.color.rating5);
        rating6 = ContextCompat.getColor(this, R.color.rating6);
        backing1 = ContextCompat.getColor(this, R.color.backing1);
        backing2 = ContextCompat.getColor(this, R.color.backing2);
        backing3 = ContextCompat.getColor(this, R.color.backing3);
        backing4 = ContextCompat.getColor(this, R.color.backing4);
        tourneyCol = ContextCompat.getColor(this, R.color.tourneyCol);
        newYellow = ContextCompat.getColor(this, R.color.newYellow);
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setColor(white);
        // Text size is 5% of the area width, for example 54 px when the width is 1080.
        paint.setTextSize((screenWidth * 15) / 300);
        paint.setTypeface(theFont);
        ImageView background = new ImageView(this);
        // fullsize is the one bitmap holding the bracket; the background goes down first and
        // drawBadges later paints badges and scores over it through canvas.
        fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(fullsize);
        canvas.drawBitmap(getBitmap("tourneybackground", screenWidth),0,0,null);
        background.setMaxWidth(screenWidth);
        background.setMaxHeight(screenHeight);
        background.setImageBitmap(fullsize);
        background.setX(paddingx);
        background.setPadding(0, 0, 0, 0);
        background.setY(0);
        relativeLayout.addView(background);
        int rat = 0;
        // choose puts "blank" in one random slot, so teams holds 15 clubs plus the user's slot.
        teams = choose(teamRankings, 16);
        badges = new Bitmap[16];
        //set captain as highest rated player
        for(int i = 0; i < 11; i++){
            // Ties go to the later entry because of the >= comparison; a rating of 0 in the first
            // entry still sets a captain since rat starts at 0.
            if(Integer.parseInt(team[i].substring(0,2)) >= rat){
                rat = Integer.parseInt(team[i].substring(0,2));
                capt = team[i];
            }
        }
        for(int i = 0; i < 16; i++){
            // Turns a club name into its drawable name: lower-case, spaces and hyphens to
            // underscores, and dots, apostrophes, brackets and slashes removed. For example "1. FC
            // Köln" becomes "1_fc_köln" here.
            String thisTeam = teams[i].toLowerCase().replaceAll(" ", "_").replaceAll("\\.", "").replaceAll("'", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "_").replaceAll("/","");
            // NFD splits accented letters into a base letter plus a combining mark, and the next
            // line drops the non-ASCII marks, so "1_fc_köln" becomes "1_fc_koln".
            thisTeam = Normalizer.normalize(thisTeam, Normalizer.Form.NFD);
            thisTeam = thisTeam.replaceAll("[^\\p{ASCII}]", "");
            // Android resource names cannot start with a digit, so names that do get an "a"
            // prefix, giving "a1_fc_koln". The user's slot stays "blank" and loads the "blank"
            // drawable.
            if(thisTeam.substring(0,1).equals("0") || thisTeam.substring(0,1).equals("1") || thisTeam.substring(0,1).equals("2") || thisTeam.substring(0,1).equals("3") || thisTeam.substring(0,1).equals("4") || thisTeam.substring(0,1).equals("5") || thisTeam.substring(0,1).equals("6") || thisTeam.substring(0,1).equals("7") || thisTeam.substring(0,1).equals("8") || thisTeam.substring(0,1).equals("9")){
                thisTeam = "a" + thisTeam;
            }
            // Badges are a tenth of the area width; drawBadges places them using that size.
            badges[i] = getBitmap(thisTeam, screenWidth / 10);
        }
        // Draws the opening stage: all 16 badges in two rows, with no scores yet.
        drawBadges(1, badges);
        play = new ImageButton(this);
        // The play button is a square, 3/20 of the width, drawn into buttonBitmap; drawBadges
        // later paints the pack image over this same bitmap to change the button's look.
        buttonBitmap = Bitmap.createBitmap(screenWidth*3/20, screenWidth*3/20, Bitmap.Config.ARGB_8888);
        buttonCanvas = new Canvas(buttonBitmap);
        buttonCanvas.drawBitmap(getBitmap("playbutton", screenWidth*3/20), 0, 0, paint);
        play.setImageBitmap(buttonBitmap);
        play.setMinimumWidth(screenWidth * 3 / 20);
        play.setX((screenWidth * 98 / 120) + paddingx);
        play.setY((screenHeight / 2) - (screenWidth * 5 / 40));
        play.setBackgroundColor(white);
        play.getBackground().setAlpha(0);
        play.setVisibility(View.VISIBLE);
        play.setPadding(0, 0, 0, 0);
        relativeLayout.addView(play);
        exit = new ImageButton(this);
        exit.setImageBitmap(getBitmap("backarrow", screenWidth * 3 / 20));
        exit.setMinimumWidth(screenWidth * 3 / 20);
        exit.setX((screenWidth * 4 / 120) + paddingx);
        exit.setY((screenHeight / 2) - (screenHeight / 15));
        exit.setBackgroundColor(white);
        exit.getBackground().setAlpha(0);
        exit.setPadding(0, 0, 0, 0);
        exit.setVisibility(View.VISIBLE);
        relativeLayout.addView(exit);
        // Views added later draw on top, so this dimmer covers the bracket and both buttons but
        // sits under the rewards panel and pack buttons added after it. It spans the full layout
        // including margins, at alpha 190 of 255.
        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight + paddingy);
        dimmer.setWidth(screenWidth + (paddingx * 2));
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(190);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);
        relativeLayout.addView(dimmer);
        View.OnClickListener exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        exit.setOnClickListener(exitListener);
        packView = new ImageView(this);
        packView.setMaxHeight(screenHeight / 2);
        packView.setMaxWidth(screenWidth + (paddingx * 2));
        packView.setX(0);
        packView.setY(screenHeight / 4);
        // Rewards panel bitmap: full layout width, 8/20 of the area height, black with a yellow
        // header, yellow lines under the pack labels and along the bottom, and a centre divider
        // between the coin and token lines.
        final Bitmap packsize = Bitmap.createBitmap(screenWidth + (paddingx * 2), screenHeight * 8 / 20, Bitmap.Config.ARGB_8888);
        final Canvas packcanvas = new Canvas(packsize);
        paint.setColor(black);
        packcanvas.drawRect(0, 0, screenWidth + (paddingx * 2), screenHeight * 8 / 20, paint);
        paint.setColor(newYellow);
        packcanvas.drawRect(0, 0, screenWidth + (paddingx * 2), screenHeight / 30, paint);
        packcanvas.drawRect(0, screenHeight / 4 + screenHeight / 30 - (screenHeight / 400), screenWidth + (paddingx * 2), screenHeight / 4 + screenHeight / 30, paint);
        packcanvas.drawRect(0, screenHeight * 8 / 20 - (screenHeight / 400), screenWidth + (paddingx * 2), screenHeight * 8 / 20, paint);
        packcanvas.drawRect((screenWidth / 2) - (screenHeight / 800)+paddingx, screenHeight / 4 + screenHeight / 30, (screenWidth / 2) + (screenHeight / 800)+paddingx, screenHeight * 8 / 20, paint);
        paint.setColor(black);
        // Title is centred on the area by subtracting half its measured width.
        packcanvas.drawText("YOUR REWARDS", ((screenWidth / 2) - (paint.measureText("YOUR REWARDS") / 2))+paddingx, screenHeight  / 38, paint);
        paint.setStrokeWidth(screenWidth  / 150);
        // Ten short black diagonal strokes at each end of the yellow header; the second loop
        // mirrors the first from the right edge.
        for(int i = 0; i < 10; i++){
            packcanvas.drawLine(screenWidth * i / 75 - screenWidth / 40, 0, screenWidth * i / 75, screenHeight  / 30, paint);
        }
        for(int i = 0; i < 10; i++){
            packcanvas.drawLine(screenWidth - screenWidth * i / 75 + paddingx*2, 0, screenWidth + paddingx*2 - screenWidth * i / 75 + screenWidth / 40, screenHeight  / 30, paint);
        }
        packView.setImageBitmap(packsize);
        packView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(packView);
        // Three buttons cover the largest reward set; buttons past the chosen set's size stay
        // invisible.
        final ImageButton[] packButtons = new ImageButton[3];
        for(int i = 0; i < 3; i++) {
            packButtons[i] = new ImageButton(this);
            packButtons[i].setVisibility(View.INVISIBLE);
            packButtons[i].setY(screenHeight * 12 / 40);
            relativeLayout.addView(packButtons[i]);
        }
        final View.OnClickListener packlistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling play first means this listener runs only once, so the coins and tokens
                // below are credited once.
                play.setEnabled(false);
                dimmer.setVisibility(View.VISIBLE);
                packView.setVisibility(View.VISIBLE);
                // Picks one reward set at random from those listed for outRound.
                final String[] rewards = packs[outRound][rand.nextInt(packs[outRound].length)];
                for(int i = 0; i < rewards.length; i++){
                    final int index = i;
                    packButtons[i].setMaxWidth(screenWidth / 4);
                    // Spreads the buttons evenly: centre i sits at (i+1)/(n+1) of the width and
                    // the button is a quarter of the width. For two rewards at width 1080 the
                    // centres are 360 and 720, giving left edges 225 and 585.
                    packButtons[i].setX(((i + 1) * screenWidth / (rewards.length + 1)) - screenWidth / 8 + paddingx);
                    packButtons[i].setVisibility(View.VISIBLE);
                    packButtons[i].setPadding(0, 0, 0, 0);
                    // Gold and premium gold packs share one picture, silver and premium silver
                    // another, and every other name uses the special pack picture.
                    if(rewards[i].equals("GOLDPACK") || rewards[i].equals("PREMIUMGOLDPACK")){
                        packButtons[i].setImageBitmap(getBitmap("goldpack", screenWidth / 4));
                    }else if(rewards[i].equals("SILVERPACK") || rewards[i].equals("PREMIUMSILVERPACK")){
                        packButtons[i].setImageBitmap(getBitmap("silverpack", screenWidth / 4));
                    }else{
                        packButtons[i].setImageBitmap(getBitmap("specialpack", screenWidth / 4));
                    }
                    paint.setColor(white);
                    paint.setTextSize(screenWidth * 15 / 600);
                    // Label centred under its button, drawn on the panel bitmap; the panel is
                    // reassigned to packView once all labels are drawn.
                    packcanvas.drawText(rewards[i], paddingx + ((i + 1) * screenWidth / (rewards.length + 1)) - paint.measureText(rewards[i]) / 2, screenHeight * 153 / 600, paint);
                    packButtons[i].setBackgroundColor(white);
                    packButtons[i].getBackground().setAlpha(0);
                    packButtons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // index is captured per button so each click reads its own reward name
                            // through packnum.
                            packsopened++;
                            packnum = index;
                            Intent game = new Intent(Tournament.this, packs.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("packName", rewards[packnum]);
                            // The flag is true only when the user won no round.
                            if(outRound == 0){
                                bundle.putBoolean("outRound", true);
                            }else{
                                bundle.putBoolean("outRound", false);
                            }
                            game.putExtras(bundle);
                            startActivity(game);
                            // Disabling and fading the button stops the same pack from being
                            // opened twice.
                            packButtons[packnum].setEnabled(false);
                            packButtons[packnum].setAlpha(0.3f);
                            // Once every pack in the set has been started, the tournament
                            // finishes, so closing the last pack screen does not return here.
                            if(packsopened == rewards.length) {
                                finish();
                            }
                        }
                    });
                }
                paint.setTextSize(screenWidth * 25 / 600);
                packcanvas.drawBitmap(getBitmap("coins", screenWidth / 13), paddingx +screenWidth * 3 / 30, screenHeight * 39 / 120, paint);
                // The concatenation happens inside valueOf, giving text such as "+ 45000 Coins".
                packcanvas.drawText("+ " + String.valueOf(coinRewards[outRound] + " Coins"), paddingx +screenWidth * 3 / 30 + screenWidth / 10, screenHeight * 42 / 120, paint);
                packcanvas.drawBitmap(getBitmap("points", screenWidth / 13), paddingx + screenWidth * 17 / 30, screenHeight * 39 / 120, paint);
                packcanvas.drawText("+ " + String.valueOf(tokenRewards[outRound] + " Transfer Tokens"), paddingx + screenWidth * 17 / 30 + screenWidth / 10, screenHeight * 42 / 120, paint);
                // Adds the reward to the stored totals, reading 0 when absent; for example 20000
                // stored coins and outRound 1 store 50000. commit writes synchronously.
                int coins = prefs.getInt("coins", 0);
                int tokens = prefs.getInt("tokens", 0);
                edit.remove("coins");
                edit.putInt("coins", coinRewards[outRound] + coins);
                edit.remove("tokens");
                edit.putInt("tokens", tokenRewards[outRound] + tokens);
                edit.commit();
                // Reassigning the bitmap makes packView show the labels and reward lines drawn
                // during this click.
                packView.setImageBitmap(packsize);
            }
        };
        View.OnClickListener playListener = new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Sized to the current bracket so indices match teams before playRound halves it.
                scores = new int[teams.length];
                boolean break1 = false;
                // Finds the user's slot and scores the match against its partner: even slots pair
                // with the next slot, odd ones with the previous, the same pairs playRound uses.
                // score[0] goes under the user's slot and score[1] under the opponent's.
                for(int i = 0; i < teams.length; i++){
                    if(teams[i].equals("blank")){
                        if(i % 2 == 0){
                            opponent = teams[i+1];
                            getScore(chem, rating, opponent);
                            scores[i] = score[0];
                            scores[i+1] = score[1];
                        }else {
                            opponent = teams[i - 1];
                            getScore(chem, rating, opponent);
                            scores[i] = score[0];
                            scores[i-1] = score[1];
                        }
                        break1 = true;
                    }if (break1) {
                        break;
                    }
                }
                // Must run after getScore, since playRound reads win to settle the user's pair.
                playRound();
                // The game screen gets the squad, opponent and the already decided score; onResume
                // reads opponent and score after it closes.
                Intent game = new Intent(Tournament.this, com.cynodor.newfut17draftsimulator.game.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray("team", team);
                bundle.putString("oppo", opponent);
                bundle.putIntArray("score", score);
                game.putExtras(bundle);
                startActivity(game);
                // round now names the stage just reached, so drawBadges shows the new bracket with
                // the scores of the round just played.
                round++;
                drawBadges(round, badges);
                // If "blank" survived, the user won and outRound rises; otherwise the user is out
                // and every remaining round is simulated and drawn now, ending at round 5.
                if (Arrays.asList(teams).contains("blank")) {
                    outRound++;
                } else {
                    while(round < 5) {
                        playRound();
                        round++;
                        drawBadges(round, badges);
                    }
                }if(round == 5){
                    play.setOnClickListener(packlistener);
                }
            }
        };
        play.setOnClickListener(playListener);
        trophyText = new TextView(this);
        trophyText.setWidth(screenWidth / 4);
        trophyText.setTypeface(theFont);
        trophyText.setTextSize(20);
        trophyText.setTextColor(white);
        trophyText.setHeight(screenHeight / 8);
        trophyText.setX(screenWidth * 53 / 80 + paddingx);
        trophyText.setY(0);
        trophyText.setVisibility(View.INVISIBLE);
        trophyText.setGravity(Gravity.CENTER);
        trophyView = new ImageView(this);
        trophyView.setMaxWidth(screenWidth / 2);
        trophyView.setX(screenWidth * 48 / 100 + paddingx);
        trophyView.setY(screenHeight / 200);
        trophyView.setVisibility(View.INVISIBLE);
        trophyView.setPadding(0, 0, 0, 0);
        relativeLayout.addView(trophyView);
        relativeLayout.addView(trophyText);
        trophyBit = Bitmap.createBitmap(screenWidth / 2, screenHeight / 8, Bitmap.Config.ARGB_8888);
        trophyCan = new Canvas(trophyBit);
        trophyCan.drawBitmap(getBitmap("backgroundnew2",screenWidth / 2),0,0,null);
        trophyView.setImageBitmap(trophyBit);
    }

    /**
     * Scores the user's match: getGoals gives the total, and each goal is handed to a side with
     * odds set by the band of totalrating and the opponent's tier index. The result lands in score
     * and win.
     */
    public void getScore(int chem, int rating, String oppo){
        score = new int[]{0, 0};
        int index = 0;
        // index ends as the last tier that lists oppo, or 0 if none does.
        for(int i = 0; i < teamRankings.length; i++){
            if(Arrays.asList(teamRankings[i]).contains(oppo)){
                index = i;
            }
        }
        int tgs = getGoals();
        // chem / 2 is integer division; chem 100 and rating 84 give 134.
        float totalrating = (chem / 2) + rating;
        // each goal goes to one side by a random roll; a higher combined rating favours the player's side
        if(totalrating > 135){
            int randomnum;
            for(int i = 0; i < tgs; i++) {
                randomnum = rand.nextInt(index+4);
                if (randomnum == 0) {
                    score[1]++;
                } else {
                    score[0]++;
                }
            }
        }
        // Same rule with index+3: the user takes each goal 2 times in 3 against tier 0. The 134
        // example above falls here.
        if(132 < totalrating && totalrating <= 135){
            int randomnum;
            for(int i = 0; i < tgs; i++) {
                randomnum = rand.nextInt(index+3);
                if (randomnum == 0) {
                    score[1]++;
                } else {
                    score[0]++;
                }
            }
        }
        // From this band down the user scores only on rolls 0 or 1, so a higher tier index still
        // gives better odds: 2 in 6 against tier 0, 2 in 3 against tier 3.
        if(130 < totalrating && totalrating <= 132){
            int randomnum;
            for(int i = 0; i < tgs; i++) {
                randomnum = rand.nextInt(6-index);
                if (randomnum == 0 || randomnum == 1) {
                    score[0]++;
                } else {
                    score[1]++;
                }
            }
        }
        // 2 in 7 against tier 0, 2 in 4 against tier 3.
        if(127 < totalrating && totalrating <= 130) {
            int randomnum;
            for(int i = 0; i < tgs; i++) {
                randomnum = rand.nextInt(7-index);
                if (randomnum == 0 || randomnum == 1) {
                    score[0]++;
                } else {
                    score[1]++;
                }
            }
        }
        // 2 in 8 against tier 0, 2 in 5 against tier 3.
        if(totalrating <= 127){
            int randomnum;
            for(int i = 0; i < tgs; i++) {
                randomnum = rand.nextInt(8-index);
                if (randomnum == 0 || randomnum == 1) {
                    score[0]++;
                } else {
                    score[1]++;
                }
            }
        }
        // A draw moves one goal between the sides at random. getGoals never returns 0, so a draw
        // needs an even total of at least 2 with each side on at least 1, and no score drops below
        // 0; 2-2 becomes 3-1 or 1-3.
        if(score[0] == score[1]){
            int rand1 = rand.nextInt(2);
            if(rand1 == 1) {
                score[0]--;
                score[1]++;
            }else{
                score[1]--;
                score[0]++;
            }
        }
        if (score[0] > score[1]) {
            win = true;
        }else{
            win = false;
        }
    }

    /**
     * Halves teams and badges by settling each adjacent pair (0,1), (2,3) and so on; the winner of
     * pair i goes to slot i, so the bracket order is kept.
     */
    public void playRound(){
        Bitmap[] newbadges = new Bitmap[teams.length / 2];
        String[] newteams = new String[teams.length / 2];
        for(int i = 0; i < newteams.length; i++){
            // The user's pair uses win from getScore instead of being simulated: if the user won,
            // "blank" advances with a newly loaded blank badge, otherwise the club beside it
            // advances with its badge.
            if (teams[i * 2].equals("blank") || teams[i * 2 + 1].equals("blank")) {
                if (win) {
                    newteams[i] = "blank";
                    newbadges[i] = getBitmap("blank", screenWidth / 10);
                } else {
                    if (teams[i * 2 + 1].equals("blank")) {
                        newteams[i] = teams[i*2];
                        newbadges[i] = badges[i*2];
                    }
                    if (teams[i * 2].equals("blank")) {
                        newteams[i] = teams[i*2+1];
                        newbadges[i] = badges[i*2+1];
                    }
                }
            }else{
                // Other pairs are simulated; their scores are written here, while the user's pair
                // keeps the scores set by the play listener.
                int[] results = winner(teams[i*2], teams[i*2+1]);
                if(results[0] > results[1]){
                    newteams[i] = teams[i*2];
                    newbadges[i] = badges[i*2];
                    scores[i*2] = results[0];
                    scores[i*2+1] = results[1];
                }else{
                    newteams[i] = teams[i*2+1];
                    newbadges[i] = badges[i*2+1];
                    scores[i*2] = results[0];
                    scores[i*2+1] = results[1];
                }
            }
        }
        teams = newteams;
        badges = newbadges;
    }

    /**
     * Returns {team1 goals, team2 goals} from the gap between tier indices; index2 - index1 is
     * positive when team1 sits in the stronger, lower-numbered tier. A club not found keeps index
     * 0.
     */
    int[] winner(String team1, String team2){
        int index1 = 0;
        int index2 = 0;
        for(int i = 0; i < teamRankings.length; i++){
            if(Arrays.asList(teamRankings[i]).contains(team1)){
                index1 = i;
            }
            if(Arrays.asList(teamRankings[i]).contains(team2)){
                index2 = i;
            }
        }
        return getResults(index2 - index1);
    }

    public int[] getResults(int rankGap){
        // Logistic chance that a goal goes to team1: a gap of 0 gives 0.5, a gap of 2 about 0.69,
        // a gap of -3 about 0.23.
        double ratio = Math.exp(0.4 * rankGap) / (1 + Math.exp(0.4 * rankGap));
        int tgs = getGoals();
        int[] ts = new int[2];
        Random rand = new Random();
        for (int k = 0; k < tgs; ++k) {
            // value is one of 11 steps from 0.0 to 1.0, and team1 gets the goal when value is at
            // most ratio; a gap of 0 gives team1 6 chances in 11, a gap of 2 gives 7 in 11, a gap
            // of -3 gives 3 in 11.
            double value = rand.nextInt(11) / 10.0;
            if (value > ratio) {
                ts[1]++;
            } else {
                ts[0]++;
            }
        }
        // Same draw rule as getScore: one goal moves to a random side, and since a draw needs both
        // sides on at least 1, no count goes negative.
        if(ts[0] == ts[1]){
            int rand1 = rand.nextInt(2);
            if(rand1 == 0) {
                ts[0]++;
                ts[1]--;
            }else{
                ts[0]--;
                ts[1]++;
            }
        }
        return ts;
    }

    /**
     * Draws 1 to 9 goals from 60 equal outcomes: 1 goal 10 times, 2 goals 14, 3 goals 12, 4 goals
     * 10, 5 goals 6, 6 goals 4, 7 goals 2, and 8 and 9 once each; 0 is never returned.
     */
    public int getGoals(){
        Random rand = new Random();
        int goals = 0;
        int index = rand.nextInt(60);
        if(index == 0 )goals = 9;
        if(index == 1) goals = 8;
        if(index > 1 && index < 4) goals = 7;
        if(index > 3 && index < 8) goals = 6;
        if(index > 7 && index < 14) goals = 5;
        if(index > 13 && index < 24) goals = 4;
        if(index > 23 && index < 36) goals = 3;
        if(index > 35 && index < 50) goals = 2;
        if(index > 49 && index < 60) goals = 1;
        return goals;
    }

    /**
     * Paints one stage onto the bracket bitmap. Each stage after the first draws the winners
     * closer to the middle plus the previous round's scores from the scores field. Stage 5 draws
     * only the final score and the pack image. The badges array must have the size the stage
     * expects.
     */
    public void drawBadges(int round, Bitmap[] badges){
        paint.setColor(white);
        paint.setTextSize(screenWidth * 15 / 300);
        // Column centres sit at odd sixteenths of the width and each badge is shifted left by half
        // its width; badges 0 to 7 run along the top and 8 to 15 along the bottom, matching
        // playRound's pairs.
        if(round == 1){
            for(int i = 0; i < 8; i++){
                canvas.drawBitmap(badges[i], (((i*2)+1)*screenWidth / 16) - screenWidth / 20, screenHeight / 65, paint);
                canvas.drawBitmap(badges[i+8], (((i*2)+1)*screenWidth / 16) - screenWidth / 20, screenHeight *  894 / 1000, paint);
            }
        }
        if(round == 2){
            for(int i = 0; i < 4; i++){
                canvas.drawBitmap(badges[i], (((i*2)+1)*screenWidth / 8) - screenWidth / 20, screenHeight * 59 / 400, paint);
                canvas.drawBitmap(badges[i+4], (((i*2)+1)*screenWidth /8 ) - screenWidth / 20, screenHeight * 308 / 400, paint);
            }
            // First-round scores sit beside each original badge position, slot i at the top and
            // slot i+8 at the bottom.
            for(int i = 0; i < 8; i++){
                canvas.drawText(String.valueOf(scores[i]), (-(paint.measureText(String.valueOf(scores[i+8]))/2))+(((i*2)+1)*screenWidth / 16), screenHeight * 105 / 1000, paint);
                canvas.drawText(String.valueOf(scores[i+8]), (-(paint.measureText(String.valueOf(scores[i+8]))/2))+(((i*2)+1)*screenWidth / 16), screenHeight * 98 / 100, paint);
            }
        }
        if(round == 3){
            for(int i = 0; i < 2; i++){
                canvas.drawBitmap(badges[i], (((i*2)+1)*screenWidth / 4) - screenWidth / 20, screenHeight * 218 / 800, paint);
                canvas.drawBitmap(badges[i+2], (((i*2)+1)*screenWidth / 4) - screenWidth / 20, screenHeight * 517 / 800, paint);
            }
            for(int i = 0; i < 4; i++){
                canvas.drawText(String.valueOf(scores[i]), (((i*2)+1)*screenWidth / 8 )- (paint.measureText(String.valueOf(scores[i+4])) /2), screenHeight * 93 / 400, paint);
                canvas.drawText(String.valueOf(scores[i+4]), (((i*2)+1)*screenWidth /8 ) - (paint.measureText(String.valueOf(scores[i+4]))/2), screenHeight * 684 / 800, paint);
            }
        }
        if(round == 4){
            for(int i = 0; i < 2; i++){
                // The two finalists are rescaled to an eighth of the width, keeping their aspect,
                // before being drawn larger in the centre.
                int scale = (badges[i].getHeight()*screenWidth/8) / badges[i].getWidth();
                badges[i] = Bitmap.createScaledBitmap(badges[i],(screenWidth/8), scale, true);
            }
            canvas.drawBitmap(badges[0], (screenWidth * 37 / 128) - screenWidth / 16, (screenHeight * 38 / 80) - screenWidth / 16, paint);
            canvas.drawBitmap(badges[1], (screenWidth * 91 / 128) - screenWidth / 16, (screenHeight * 38 / 80) - screenWidth / 16, paint);
            for(int i = 0; i < 2; i++){
                canvas.drawText(String.valueOf(scores[i]), (((i*2)+1)*screenWidth / 4) - (paint.measureText(String.valueOf(scores[i+2])) /2), screenHeight * 567 / 1600, paint);
                canvas.drawText(String.valueOf(scores[i+2]), (((i*2)+1)*screenWidth / 4) - (paint.measureText(String.valueOf(scores[i+2]))/2), screenHeight * 1165 / 1600, paint);
            }
        }
        // The final's score is drawn in a larger size under the two finalists.
        if(round == 5){
            paint.setTextSize((screenWidth * 17) / 300);
            canvas.drawText(String.valueOf(scores[0]), (screenWidth * 37 / 128) - (paint.measureText(String.valueOf(scores[0]))/2), screenHeight * 436 / 800, paint);
            canvas.drawText(String.valueOf(scores[1]), (screenWidth * 91 / 128) - (paint.measureText(String.valueOf(scores[1]))/2), screenHeight * 436 / 800, paint);
            // Paints the pack image over the play button's bitmap; the button keeps showing this
            // bitmap, so its picture changes for the rewards step.
            buttonCanvas.drawBitmap(getBitmap("packbutton", screenWidth * 3 / 20), 0, 0, paint);
        }
    }

    /**
     * Concatenates the arrays in argument order; the overloads below differ only in how many
     * arrays they take.
     */
    public String[] join(String[] first, String[] second){
        int firstLen = first.length;
        int secondLen = second.length;
        String[] joined = new String[firstLen + secondLen];
        System.arraycopy(first, 0, joined, 0, firstLen);
        System.arraycopy(first, 0, joined, 0, firstLen);
        System.arraycopy(second, 0, joined, firstLen, secondLen);
        return joined;
    }
    public String[] join(String[] first, String[] second, String[] third){
        int firstLen = first.length;
        int secondLen = second.length;
        int thirdLen = third.length;
        String[] joined = new String[firstLen + secondLen + thirdLen];
        System.arraycopy(first, 0, joined, 0, firstLen);
        System.arraycopy(second, 0, joined, firstLen, secondLen);
        System.arraycopy(third, 0, joined, firstLen + secondLen, thirdLen);
        return joined;
    }
    public String[] join(String[] first, String[] second, String[] third, String[] fourth){
        int firstLen = first.length;
        int secondLen = second.length;
        int thirdLen = third.length;
        int fourthLen = fourth.length;
        String[] joined = new String[firstLen + secondLen + thirdLen + fourthLen];
        System.arraycopy(first, 0, joined, 0, firstLen);
        System.arraycopy(second, 0, joined, firstLen, secondLen);
        System.arraycopy(third, 0, joined, firstLen + secondLen, thirdLen);
        System.arraycopy(fourth, 0, joined, firstLen + secondLen + thirdLen, fourthLen);
        return joined;
    }
    public String[] join(String[] first, String[] second, String[] third, String[] fourth, String[] fifth){
        int firstLen = first.length;
        int secondLen = second.length;
        int thirdLen = third.length;
        int fourthLen = fourth.length;
        int fifthLen = fifth.length;
        String[] joined = new String[firstLen + secondLen + thirdLen + fourthLen + fifthLen];
        System.arraycopy(first, 0, joined, 0, firstLen);
        System.arraycopy(second, 0, joined, firstLen, secondLen);
        System.arraycopy(third, 0, joined, firstLen + secondLen, thirdLen);
        System.arraycopy(fourth, 0, joined, firstLen + secondLen + thirdLen, fourthLen);
        System.arraycopy(fifth, 0, joined, firstLen + secondLen + thirdLen + fourthLen, fifthLen);
        return joined;
    }

    /**
     * Fills n slots with distinct clubs: the first draw takes a tier from 0 to 3, but a retry
     * after a duplicate draws only from tiers 0 to 2. The retry loop ends only when an unused club
     * is drawn, so n must stay below the number of clubs in those tiers. Then one random slot is
     * overwritten with "blank" and its index kept in placement.
     */
    public String[] choose(String[][] list, int n) {
        String[] r = new String[n];
        for (int i = 0; i < n; i++) {
            int index1 = rand.nextInt(4);
            int index2 = rand.nextInt(list[index1].length);
            while(Arrays.asList(r).contains(list[index1][index2])){
                index1 = rand.nextInt(3);
                index2 = rand.nextInt(list[index1].length);
            }
            r[i] = list[index1][index2];
        }
        placement = rand.nextInt(n);
        r[placement] = "blank";
        return r;
    }

    /**
     * Builds and loads an ad request only while no ad is loaded.
     */
    private void requestNewInterstitial() {
        if(!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .setGender(1)
                    .setBirthday(new GregorianCalendar(1999, 1, 1).getTime())
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Loads drawable fullS at exactly width pixels wide. A bounds-only decode reads its size,
     * calculateInSampleSize picks a power-of-two reduction, the second decode reads the reduced
     * pixels and a final scale sets the width, keeping the aspect. An 800x600 image asked at 108
     * decodes at sample 4 as 200x150 and ends 108x81.
     */
    public Bitmap getBitmap(String fullS, int width){
        Resources res = getResources();
        options.inJustDecodeBounds = true;
        Bitmap img = BitmapFactory.decodeResource(getResources(), res.getIdentifier(fullS, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, width);
        options.inJustDecodeBounds = false;
        img = BitmapFactory.decodeResource(getResources(), res.getIdentifier(fullS, "drawable", getPackageName()), options);
        int scale = (img.getHeight()*width) / img.getWidth();
        img = Bitmap.createScaledBitmap(img,width, scale, true);
        return img;
    }
    /**
     * Doubles the sample size while half the source width divided by it is still above reqWidth.
     * For 800 and 108: 400 > 108 gives 2, 200 > 108 gives 4, 100 stops the loop. A source no wider
     * than reqWidth keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {
            final int halfWidth = width / 2;
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Queues a banner for a trophy code: it appears 300 ms after timeindex*3600 ms and hides 3000
     * ms later. Callers raise timeindex after each call, so banners follow each other 3.6 s apart.
     * The code must be in trophyCodes, since indexOf returns -1 otherwise and the name lookup
     * throws.
     */
    public void showTrophy(final String trophy){
        final String code = trophy;
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                paint.setColor(white);
                trophyText.setText(trophyNames[Arrays.asList(trophyCodes).indexOf(code)]);
                // If loading the trophy's own drawable throws, the generic "tex" image is drawn in
                // the same spot instead.
                try {
                    trophyCan.drawBitmap(getBitmap(trophy.toLowerCase(), screenWidth / 7), screenWidth / 50, (screenHeight / 16) - screenWidth / 14, null);
                }catch(Exception e){
                    trophyCan.drawBitmap(getBitmap("tex", screenWidth / 7), screenWidth / 50, (screenHeight / 16) - screenWidth / 14, null);
                }
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.VISIBLE);
                trophyText.setVisibility(View.VISIBLE);
            }
        }, (timeindex * 3600)+ 300);
        trophyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                trophyView.setImageBitmap(trophyBit);
                trophyView.setVisibility(View.INVISIBLE);
                trophyText.setVisibility(View.INVISIBLE);
            }
        }, (timeindex * 3600)+ 3300);
    }

    @Override
    public void onResume() {
        super.onResume();
        trophyPrefs = getApplicationContext().getSharedPreferences("MyTrophies", 0);
        trophyEdit = trophyPrefs.edit();
        // outRound 4 means the user won the final. The checks below read trophyPrefs, which does
        // not see the uncommitted increments, so they test old counts: DRA1 shows on the first win
        // (old 0), DRA50 on the 50th (old 49), DRA300 on the 300th (old 299).
        if (outRound == 4 && !trophyGiven) {
            trophyGiven = true;
            trophyEdit.putInt("DRA300#",trophyPrefs.getInt("DRA300#",0)+1);
            trophyEdit.putInt("DRA50#",trophyPrefs.getInt("DRA50#",0)+1);
            trophyEdit.putInt("DRA1#",trophyPrefs.getInt("DRA1#",0)+1);
            if(trophyPrefs.getInt("DRA1#",0) == 0){
                showTrophy("DRA1");
                timeindex++;
                trophyEdit.putBoolean("DRA1",true);
            }
            if(trophyPrefs.getInt("DRA50#",0) == 49){
                showTrophy("DRA50");
                timeindex++;
                trophyEdit.putBoolean("DRA50",true);
            }
            if(trophyPrefs.getInt("DRA300#",0) == 299){
                showTrophy("DRA300");
                timeindex++;
                trophyEdit.putBoolean("DRA300",true);
            }
            // One commit saves the three counters and any new trophy flags together.
            trophyEdit.commit();
        }
        // opponent is the player's most recent opponent. A win over one of these clubs adds to its
        // counter once, as opponent is cleared below, and the trophy itself is shown only once.
        if (opponent.equals("FC Bayern München") && score[0] > score[1]) {
            trophyEdit.putInt("DRABAY#",trophyPrefs.getInt("DRABAY#",0)+1);
            if(!trophyPrefs.getBoolean("DRABAY",false)){
                showTrophy("DRABAY");
                trophyEdit.putBoolean("DRABAY",true);
                timeindex++;
            }
            trophyEdit.commit();
        }
        if (opponent.equals("Real Madrid CF") && score[0] > score[1]) {
            trophyEdit.putInt("DRAREAL#",trophyPrefs.getInt("DRAREAL#",0)+1);
            if(!trophyPrefs.getBoolean("DRAREAL",false)){
                showTrophy("DRAREAL");
                trophyEdit.putBoolean("DRAREAL",true);
                timeindex++;
            }
            trophyEdit.commit();
        }
        if (opponent.equals("FC Barcelona") && score[0] > score[1]) {
            trophyEdit.putInt("DRABAR#",trophyPrefs.getInt("DRABAR#",0)+1);
            if(!trophyPrefs.getBoolean("DRABAR",false)){
                showTrophy("DRABAR");
                trophyEdit.putBoolean("DRABAR",true);
                timeindex++;
            }
            trophyEdit.commit();
        }
        opponent = "";
    }
}
