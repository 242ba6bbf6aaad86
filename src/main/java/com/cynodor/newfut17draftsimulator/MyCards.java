/*
 * Shows the user's saved cards as a paged grid of 30 tappable images (5 columns by 6 rows), with a
 * search overlay that filters by league, team, nation, position and level. onCreate builds the
 * card list by testing every string in players.all, and derived forms of it, against the "MyCards"
 * preferences, then sorts it by the number in its first two characters, highest first. The array
 * results holds what the pages show, 30 slots per page. A search fills it one page at a time, and
 * the forward arrow extends it from where the last scan stopped, through the shared through,
 * throughp and pageOn counters. Tapping a filled slot lays an enlarged card over a dimming layer,
 * and every position and size is worked out inside a 1440:2560 area whose leftover space becomes
 * padding.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MyCards extends Activity {


    cardCreator creator;
    /**
     * Card strings found in the preferences, sorted in onCreate and not changed after that. sort
     * returns a fixed-size list, so adding to it later would throw UnsupportedOperationException.
     * Search scans walk it in order, so results keeps this sorted order.
     */
    List<String> cards;
    Typeface theFont;
    players17 players;
    /**
     * Zero-based grid slot (0 to 29) of the last card tapped; the card itself is
     * results[clickedSlot + pageOn * 30].
     */
    int clickedSlot;
    int paddingx, paddingy, screenHeight, screenWidth;
    Bitmap[] loadedScreens;
    /**
     * Index in cards of the last card a scan looked at; the forward arrow's scan resumes at
     * through + 1. Its start value of 29 matches the unfiltered results built in onCreate, whose
     * first page holds cards 0 to 29.
     */
    int through = 29;
    /**
     * Next free index in results, which equals how many matching cards are stored; starts at 30
     * for the same reason through starts at 29.
     */
    int throughp = 30;
    Context context;
    float maxPage;
    /**
     * Zero-based page on screen; grid slot s shows results[pageOn * 30 + s].
     */
    int pageOn;
    TextView pagenum, dimmer, levelText, leagueText, countryText, teamText, positionText;
    Paint paint = new Paint();
    ImageButton cancelPlayer;
    ImageView bigPlayer;
    Canvas canvas;
    String teampos;
    int pospos;
    Spinner team, league, country, position, level;
    String countrypos;
    Button search2;
    int leaguepos, levelpos;
    /**
     * Shared by every decode in this class; getBitmap changes inJustDecodeBounds and inSampleSize
     * on it, so each decode depends on the calls made before it.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Grid buttons in row-major order, where index b * 5 + a is row b, column a. They are reused
     * for every page; only their images and visibility change.
     */
    ImageButton buttons[] = new ImageButton[30];
    String positions_short[][];
    String string[] = new String[]{"st", "rw", "lw", "cam", "cm", "cdm", "lb", "cb", "rb", "lm", "rm", "gk", "cf", "lwb", "rwb"};
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    /**
     * Pages laid end to end: page p uses indices p*30 to p*30+29, and a filled index p*30+30 is
     * the first card of the next page, which is how the forward arrow knows whether another page
     * exists. Null marks an empty slot. Its length is always at least cards.size() + 30, so the
     * page after any shown page fits.
     */
    String results[];
    int orange, white, lightBlue, red, red2, yellow, green, blue, darkBlue, silver, leg, gold, gold3, bronze, rating1, rating2, rating3, rating4, rating5, rating6, onesWatch, fGold, fSilver, fBronze, summary1, black, benchCol, menuCol, backing1, backing2, backing3, backing4, newYellow;

    /**
     * Choices for the league filter; index 0 "ANY" turns the filter off. Entries are compared with
     * a card's league field after accents are stripped, so this list, teams and the card data must
     * agree on spelling apart from accents.
     */
    public String leagues[] = {"ANY", "Premier League", "LaLiga Santander", "Calcio A",
            "Bundesliga", "Ligue 1", "Abdul Latif Jameel League", "Alka Superliga", "Allsvenskan", "Belgium Pro League", "Bundesliga", "Bundesliga 2",
            "Calcio A", "Calcio B", "Campeonato Scotiabank", "Domino’s Ligue 2", "EFL Championship", "EFL League One", "EFL League Two",
            "Eredivisie", "Finnliiga", "Hellas Liga", "Hyundai A-League", "K LEAGUE Classic", "LaLiga 1 I 2 I 3", "LaLiga Santander",
            "Legends", "LIGA Bancomer MX", "Liga Dimayor", "Liga NOS", "Ligue 1", "Major League Soccer", "Meiji Yasuda J1 League",
            "Osterreichische Fuball-Bundesliga", "Premier League", "Primera División", "Raiffeisen Super League", "Scottish Premiership",
            "Sogaz Russian Football Championship", "South African FL", "SSE Airtricity League", "Süper Lig", "T-Mobile Ekstraklasa",
            "Tippeligaen", "Ukrayina Liha"};
    /**
     * Choices for the level filter; each index selects the entry at the same index of levelNames.
     */
    public String levels[] = {"ANY", "GOLD", "SILVER", "BRONZE", "SPECIAL"};
    /**
     * Row i lists the team choices for leagues[i], and the league spinner's listener swaps in row
     * i whenever league i is picked. Each row starts with "ANY", so index 0 of the team spinner
     * always turns the team filter off.
     */
    public String teams[][] = {
            {"ANY"},
            {"ANY", "Arsenal", "Bournemouth", "Burnley", "Chelsea", "Crystal Palace", "Everton", "Hull City", "Leicester City", "Liverpool", "Manchester City", "Manchester United", "Middlesbrough", "Southampton", "Stoke City", "Sunderland", "Swansea City", "Tottenham Hotspur", "Watford", "West Bromwich Albion", "West Ham United"},
            {"ANY", "Athletic Club de Bilbao", "Atlético Madrid", "CA Osasuna", "CD Leganés", "Deportivo Alavés", "FC Barcelona", "Granada CF", "Málaga CF", "RC Celta de Vigo", "RC Deportivo de La Coruña", "RCD Espanyol", "Real Betis Balompié", "Real Madrid CF", "Real Sociedad", "Real Sporting de Gijón", "SD Eibar", "Sevilla FC", "UD Las Palmas", "Valencia CF", "Villarreal CF"},
            {"ANY", "Atalanta", "Bologna", "Cagliari", "Chievo Verona", "Crotone", "Empoli", "Fiorentina", "Genoa", "Inter", "Juventus", "Lazio", "Milan", "Napoli", "Palermo", "Pescara", "Roma", "Sampdoria", "Sassuolo", "Torino", "Udinese"},
            {"ANY", "1. FC Köln", "1. FSV Mainz 05", "Bayer 04 Leverkusen", "Borussia Dortmund", "Borussia Mönchengladbach", "Eintracht Frankfurt", "FC Augsburg", "FC Bayern München", "FC Ingolstadt 04", "FC Schalke 04", "Hamburger SV", "Hertha Berlin", "RB Leipzig", "Sport-Club Freiburg", "SV Darmstadt 98", "SV Werder Bremen", "TSG 1899 Hoffenheim", "VfL Wolfsburg"},
            {"ANY", "Angers SCO", "AS Monaco Football Club SA", "AS Nancy Lorraine", "AS Saint-Étienne", "Dijon FCO", "En Avant de Guingamp", "FC Girondins de Bordeaux", "FC Lorient", "FC Nantes", "Football Club de Metz", "LOSC Lille", "Montpellier Hérault SC", "OGC Nice", "Olympique de Marseille",
                    "Olympique Lyonnais", "Paris Saint-Germain", "Sporting Club de Bastia", "Stade Malherbe Caen", "Stade Rennais FC", "Toulouse Football Club"},
            {"ANY", "Al Ahli", "Al Batin", "Al Faisaly", "Al Fateh", "Al Hilal", "Al Ittihad", "Al Khaleej", "Al Nassr", "Al Qadisiyah", "Al Raed", "Al Shabab", "Al Taawoun", "Al Wehda", "Ettifaq FC"},
            {"ANY", "Aalborg BK", "Aarhus GF", "AC Horsens", "Brøndby IF", "Esbjerg fB", "FC København", "FC Midtjylland", "FC Nordsjælland", "Lyngby BK", "Odense Boldklub", "Randers FC", "Silkeborg IF", "SønderjyskE", "Viborg FF"},
            {"ANY", "AIK", "BK Häcken", "Djurgårdens IF", "Falkenbergs FF", "Gefle IF", "GIF Sundsvall", "Hammarby IF", "Helsingborgs IF", "IF Elfsborg", "IFK Göteborg", "IFK Norrköping", "Jönköpings Södra IF", "Kalmar FF", "Malmö FF", "Örebro SK", "Östersunds FK"},
            {"ANY", "Club Brugge KV", "KAA Gent", "KAS Eupen", "KRC Genk", "KV Kortrijk", "KV Mechelen", "KV Oostende", "KVC Westerlo", "Royal Excel Mouscron", "RSC Anderlecht", "Sint-Truidense VV", "Sporting Charleroi", "Sporting Lokeren", "Standard de Liège", "SV Zulte-Waregem", "Waasland-Beveren"},
            {"ANY", "1. FC Köln", "1. FSV Mainz 05", "Bayer 04 Leverkusen", "Borussia Dortmund", "Borussia Mönchengladbach", "Eintracht Frankfurt", "FC Augsburg", "FC Bayern München", "FC Ingolstadt 04", "FC Schalke 04", "Hamburger SV", "Hertha Berlin", "RB Leipzig", "Sport-Club Freiburg", "SV Darmstadt 98", "SV Werder Bremen", "TSG 1899 Hoffenheim", "VfL Wolfsburg"},
            {"ANY", "1. FC Heidenheim 1846", "1. FC Kaiserslautern", "1. FC Nürnberg", "1. FC Union Berlin", "DSC Arminia Bielefeld", "Eintracht Braunschweig", "FC Erzgebirge Aue", "FC St. Pauli Hamburg", "FC Würzburger Kickers", "Fortuna Düsseldorf", "FSV Frankfurt", "Hannover 96", "Karlsruher SC", "SG Dynamo Dresden", "SpVgg Greuther Fuerth", "SV Sandhausen", "TSV 1860 München", "VfB Stuttgart", "VfL Bochum 1848"},
            {"ANY", "Atalanta", "Bologna", "Cagliari", "Chievo Verona", "Crotone", "Empoli", "Fiorentina", "Genoa", "Inter", "Juventus", "Lazio", "Milan", "Napoli", "Palermo", "Pescara", "Roma", "Sampdoria", "Sassuolo", "Torino", "Udinese"},
            {"ANY", "Ascoli", "Avellino", "Bari", "Benevento", "Brescia", "Carpi", "Cesena", "Chiavari", "Cittadella", "Ferrara", "Frosinone", "Hellas Verona", "La Spezia", "Latina",
                    "Novara", "Perugia", "Pisa", "Salerno", "Terni", "Trapani", "Vercelli",
                    "Vicenza"},
            {"ANY", "Audax Italiano", "CD Antofagasta", "CD Cobresal", "CD Everton de Viña del Mar", "CD Huachipato", "CD O'Higgins", "CD Palestino", "CD Universidad de Concepción", "Club Deportes Temuco", "Colo-Colo", "Deportes Iquique", "San Luis de Quillota", "Santiago Wanderers", "Unión Española", "Universidad Católica", "Universidad de Chile"},
            {"ANY", "AJ Auxerre", "Amiens SC", "Athlétic Club Ajaccio", "Bourg en Bresse Péronnas 01", "Chamois Niortais Football Club", "Clermont Foot 63", "ESTAC Troyes", "FC Sochaux-Montbéliard", "Gazélec Football Club Ajaccio", "Havre Athletic Club", "Nîmes Olympique", "Racing Club de Lens", "RC Strasbourg Alsace", "Red Star FC", "Stade Brestois 29", "Stade de Reims", "Stade Lavallois Mayenne FC", "Tours Football Club", "US Orléans Loiret Football", "Valenciennes FC"},
            {"ANY", "Aston Villa", "Barnsley", "Birmingham City", "Blackburn Rovers", "Brentford", "Brighton Hove Albion", "Bristol City", "Burton Albion", "Cardiff City", "Derby County", "Fulham", "Huddersfield Town", "Ipswich Town", "Leeds United", "Newcastle United", "Norwich City", "Nottingham Forest", "Preston North End", "Queens Park Rangers", "Reading", "Rotherham United", "Sheffield Wednesday", "Wigan Athletic", "Wolverhampton Wanderers"},
            {"ANY", "AFC Wimbledon", "Bolton Wanderers", "Bradford City", "Bristol Rovers", "Bury", "Charlton Athletic", "Chesterfield", "Coventry City", "Fleetwood Town", "Gillingham", "Millwall", "Milton Keynes Dons", "Northampton Town", "Oldham Athletic", "Oxford United", "Peterborough United", "Port Vale", "Rochdale", "Scunthorpe United", "Sheffield United", "Shrewsbury", "Southend United", "Swindon Town", "Walsall"},
            {"ANY", "Accrington Stanley", "Barnet", "Blackpool", "Cambridge United", "Carlisle United", "Cheltenham Town", "Colchester United", "Crawley Town", "Crewe Alexandra", "Doncaster Rovers", "Exeter City", "Grimsby Town", "Hartlepool United", "Leyton Orient", "Luton Town", "Mansfield Town", "Morecambe", "Newport County", "Notts County", "Plymouth Argyle", "Portsmouth", "Stevenage", "Wycombe Wanderers", "Yeovil Town"},
            {"ANY", "ADO Den Haag", "Ajax", "AZ", "Excelsior", "FC Groningen", "FC Twente", "FC Utrecht", "Feyenoord", "Go Ahead Eagles", "Heracles Almelo", "N.E.C.", "PEC Zwolle", "PSV", "Roda JC Kerkrade", "SC Heerenveen", "Sparta Rotterdam", "Vitesse", "Willem II"},
            {"ANY", "HJK Helsinki"},
            {"ANY", "Olympiacos CFP", "Panathinaikos FC", "PAOK"},
            {"ANY", "Adelaide United", "Brisbane Roar", "Central Coast Mariners", "Melbourne City", "Melbourne Victory", "Newcastle Jets", "Perth Glory", "Sydney FC", "Wellington Phoenix", "Western Sydney Wanderers"},
            {"ANY", "FC Seoul", "GwangJu FC", "Incheon United FC", "Jeju United FC", "Jeonbuk Hyundai Motors", "Jeonnam Dragons", "Pohang Steelers", "Sangju Sangmu FC", "Seongnam FC", "Suwon FC", "Suwon Samsung Bluewings", "Ulsan Hyundai Horang-i"},
            {"ANY", "AD Alcorcón", "Cádiz CF", "CD Lugo", "CD Mirandés", "CD Numancia", "CD Tenerife", "CF Reus Deportiu", "Córdoba CF", "Elche CF", "Getafe CF", "Girona FC", "Levante UD", "Nàstic de Tarragona", "Rayo Vallecano",
                    "RCD Mallorca", "Real Oviedo", "Real Valladolid", "Real Zaragoza", "SD Huesca", "Sevilla Atlético Club", "UCAM Murcia CF", "UD Almería"},
            {"ANY", "Athletic Club de Bilbao", "Atlético Madrid", "CA Osasuna", "CD Leganés", "Deportivo Alavés", "FC Barcelona", "Granada CF", "Málaga CF", "RC Celta de Vigo", "RC Deportivo de La Coruña", "RCD Espanyol", "Real Betis Balompié", "Real Madrid CF", "Real Sociedad", "Real Sporting de Gijón", "SD Eibar", "Sevilla FC", "UD Las Palmas", "Valencia CF", "Villarreal CF"},
            {"ANY", "Legends"},
            {"ANY", "Club América", "Club Atlas", "Club León", "Club Necaxa", "Club Tijuana", "Cruz Azul", "Deportivo Toluca", "Guadalajara", "Jaguares de Chiapas", "Monarcas Morelia", "Monterrey", "Pachuca", "Puebla", "Querétaro", "Santos Laguna", "Tiburones Rojos de Veracruz", "Tigres U.A.N.L.", "U.N.A.M."},
            {"ANY", "Alianza Petrolera", "Atlético Bucaramanga", "Atlético Huila", "Atlético Nacional", "Boyacá Chicó FC", "Corporación Club Deportivo Tuluá", "Deportes Tolima", "Deportivo Cali", "Deportivo Pasto", "Envigado FC", "Fortaleza CEIF", "Independiente Medellín", "Independiente Santa Fe", "Jaguares Fútbol Club", "Junior FC", "La Equidad", "Millonarios FC", "Once Caldas", "Patriotas Boyacá FC", "Rionegro Águilas"},
            {"ANY", "Boavista FC", "CD Nacional", "CF Os Belenenses", "Chaves", "CS Marítimo", "Estoril Praia", "F. Santa Maria da Feira", "FC Arouca", "FC Paços de Ferreira", "FC Porto", "Moreirense FC", "Rio Ave FC", "SC Braga", "SL Benfica", "Sporting CP", "Tondela", "Vitória Guimarães", "Vitória Setúbal"},
            {"ANY", "Angers SCO", "AS Monaco Football Club SA", "AS Nancy Lorraine", "AS Saint-Étienne", "Dijon FCO", "En Avant de Guingamp", "FC Girondins de Bordeaux", "FC Lorient", "FC Nantes", "Football Club de Metz", "LOSC Lille", "Montpellier Hérault SC", "OGC Nice", "Olympique de Marseille",
                    "Olympique Lyonnais", "Paris Saint-Germain", "Sporting Club de Bastia", "Stade Malherbe Caen", "Stade Rennais FC", "Toulouse Football Club"},
            {"ANY", "Atlanta United FC", "Chicago Fire Soccer Club", "Colorado Rapids", "Columbus Crew SC", "D.C. United", "FC Dallas", "Houston Dynamo", "LA Galaxy", "Minnesota United FC", "Montreal Impact", "New England Revolution", "New York City Football Club", "New York Red Bulls", "Orlando City Soccer Club", "Philadelphia Union", "Portland Timbers", "Real Salt Lake", "San Jose Earthquakes", "Seattle Sounders FC", "Sporting Kansas City", "Toronto FC", "Vancouver Whitecaps FC"},
            {"ANY", "Albirex Niigata", "Avispa Fukuoka", "F.C. Tokyo", "Gamba Osaka", "Júbilo Iwata", "Kashima Antlers", "Kashiwa Reysol", "Kawasaki Frontale", "Nagoya Grampus", "Omiya Ardija", "Sagan Tosu", "Sanfrecce Hiroshima", "Shonan Bellmare", "Urawa Red Diamonds", "Vegalta Sendai", "Ventforet Kofu", "Vissel Kobe", "Yokohama F. Marinos"},
            {"ANY"},
            {"ANY", "Arsenal", "Bournemouth", "Burnley", "Chelsea", "Crystal Palace", "Everton", "Hull City", "Leicester City", "Liverpool", "Manchester City", "Manchester United", "Middlesbrough", "Southampton", "Stoke City", "Sunderland", "Swansea City", "Tottenham Hotspur", "Watford", "West Bromwich Albion", "West Ham United"},
            {"ANY", "Arsenal de Sarandí", "Atlético de Rafaela", "Atlético Tucumán", "Belgrano de Córdoba", "Boca Juniors", "Club Atlético Aldosivi", "Club Atlético Banfield", "Club Atlético Huracán", "Club Atlético Lanús", "Club Atlético Sarmiento", "Club Atlético Temperley", "Club Olimpo", "Colón de Santa Fe",
                    "Defensa y Justicia", "Estudiantes de La Plata", "Gimnasia y Esgrima La Plata", "Godoy Cruz", "Independiente", "Newell's Old Boys", "Patronato", "Quilmes Atlético Club", "Racing Club", "River Plate", "Rosario Central", "San Lorenzo de Almagro", "San Martín", "T. Córdoba", "Unión de Santa Fe", "Vélez Sarsfield", "Victoria"},
            {"ANY", "BSC Young Boys", "FC Basel", "FC Lausanne-Sport", "FC Lugano", "FC Luzern", "FC Sion", "FC St. Gallen", "FC Thun", "FC Vaduz", "Grasshopper Club Zürich"},
            {"ANY", "Aberdeen", "Celtic", "Dundee FC", "Hamilton Academical FC", "Heart of Midlothian", "Inverness Caledonian Thistle", "Kilmarnock", "Motherwell", "Partick Thistle F.C.", "Rangers FC", "Ross County FC", "St. Johnstone FC"},
            {"ANY", "Amkar Perm", "CSKA Moscow", "FC Anzhi Makhachkala", "FC Arsenal Tula", "FC Krasnodar", "FC Krylya Sovetov Samara", "FC Orenburg", "FC Rostov", "FC Tom Tomsk", "FC Ufa", "FC Ural", "Lokomotiv Moscow", "Rubin Kazan", "Spartak Moscow", "Terek Grozny", "Zenit St. Petersburg"},
            {"ANY", "Kaizer Chiefs", "Orlando Pirates"},
            {"ANY", "Bohemian FC", "Bray Wanderers", "Cork City", "Derry City", "Dundalk", "Finn Harps", "Galway United", "Longford Town", "Shamrock Rovers", "Sligo Rovers", "St. Patricks Athletic", "Wexford Youths"},
            {"ANY", "Adanaspor", "Akhisar Belediyespor", "Alanyaspor", "Antalyaspor", "Atiker Konyaspor", "Beşiktaş JK", "Bursaspor", "Çaykur Rizespor", "Fenerbahçe SK", "Galatasaray SK", "Gaziantepspor", "Gençlerbirliği SK", "Kardemir Karabükspor", "Kasimpaşa SK",
                    "Kayserispor", "Medipol Başakşehir FK", "Osmanlıspor", "Trabzonspor"},
            {"ANY", "Arka Gdynia", "Bruk-Bet Termalica Nieciecza", "Cracovia", "Górnik Łęczna", "Jagiellonia Białystok", "Korona Kielce", "Lech Poznań", "Lechia Gdańsk", "Legia Warszawa", "Piast Gliwice", "Pogoń Szczecin", "Ruch Chorzów", "Śląsk Wrocław", "Wisła Kraków", "Wisła Płock", "Zagłębie Lubin"},
            {"ANY", "Aalesunds FK", "FK Bodø/Glimt", "FK Haugesund", "IK Start", "Lillestrøm SK", "Molde FK", "Odds BK", "Rosenborg BK", "Sarpsborg 08 FF", "SK Brann", "Sogndal Fotball", "Stabæk Fotball", "Strømsgodset IF", "Tromsø IL", "Vålerenga Fotball", "Viking FK"},
            {"ANY", "Shakhtar Donetsk"},
            {"ANY"}};
    /**
     * Nation choices; unlike league and team, the chosen nation is compared with the card's nation
     * field exactly, without stripping accents.
     */
    public String countries[] = {"ANY", "Spain", "France", "Argentina", "Brazil", "Germany", "Italy", "England", "Portugal", "Netherlands", "Belgium", "Russia", "Turkey", "Colombia", "Serbia", "Switzerland", "Afghanistan", "Albania", "Algeria", "Angola", "Antigua Barbuda", "Argentina", "Armenia", "Aruba", "Australia", "Austria", "Azerbaijan", "Barbados", "Belarus", "Belgium", "Belize", "Benin", "Bermuda", "Bolivia", "Bosnia Herzegovina", "Brazil", "Bulgaria", "Burkina Faso", "Cameroon", "Canada", "Cape Verde Islands", "CAR", "Chad", "Chile", "China PR", "Chinese Taipei", "Colombia", "Comoros", "Congo", "Costa Rica", "Croatia", "Cuba", "Cyprus", "Czech Republic", "Denmark", "Dominican Republic", "DR Congo", "Ecuador", "Egypt", "El Salvador", "England", "Equatorial Guinea", "Eritrea", "Estonia", "Ethiopia", "Faroe Islands", "Fiji", "Finland", "France", "FYR Macedonia", "Gabon", "Gambia", "Georgia", "Germany", "Ghana", "Gibraltar", "Greece", "Grenada", "Guam", "Guatemala", "Guinea", "Guinea Bissau", "Guyana", "Haiti", "Honduras", "Hungary", "Iceland", "India", "Iran", "Iraq", "Israel", "Italy", "Ivory Coast", "Jamaica", "Japan", "Kazakhstan", "Kenya", "Korea DPR", "Korea Republic", "Kosovo", "Kuwait", "Kyrgyzstan", "Latvia", "Lebanon", "Liberia", "Libya", "Liechtenstein", "Lithuania", "Luxemburg", "Madagascar", "Mali", "Malta", "Mauritania", "Mauritius", "Mexico", "Moldova", "Montenegro", "Montserrat", "Morocco", "Mozambique", "Namibia", "Netherlands", "Netherlands Antilles", "New Caledonia", "New Zealand", "Niger", "Nigeria", "Northern Ireland", "Norway", "Oman", "Palestinian Authority", "Panama", "Papua New Guinea", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "Puerto Rico", "Qatar", "Republic of Ireland", "Romania", "Russia", "Saudi Arabia", "Scotland", "Senegal", "Serbia", "Sierra Leone", "Slovakia", "Slovenia", "Somalia", "South Africa", "Spain", "St Kitts Nevis", "St Lucia", "St Vincent Grenadine", "Sudan", "Suriname", "Sweden", "Switzerland", "Syria", "Tajikistan", "Tanzania", "Timor-Leste", "Togo", "Trinidad Tobago", "Tunisia", "Turkey", "Uganda", "Ukraine", "United States", "Uruguay", "Uzbekistan", "Venezuela", "Vietnam", "Wales", "Zambia", "Zimbabwe"};
    /**
     * Position choices; index i is matched through positions3[i], so both arrays must keep the
     * same order and length (21 entries each).
     */
    public String positions2[] = {"ANY", "DEF", "MID", "ATT", "GK", "LB", "CB", "RB", "LWB", "RWB", "CDM", "LM", "RM", "CM", "CAM", "CFS", "LW", "ST", "RW", "LF", "RF"};
    /**
     * Row i holds the lowercase position codes accepted for positions2[i]: row 0 ("ANY") lists
     * every code, rows 1 to 3 group the codes for DEF, MID and ATT, and the rest hold one code
     * each. A card passes when its position field is in the row.
     */
    public String positions3[][] = {{"gk", "lwb", "lb", "cb", "rb", "rwb", "cdm", "cm", "cam", "cf", "st", "lm", "lw", "lf", "rm", "rw", "rf"}, {"lwb", "lb", "cb", "rb", "rwb"}, {"cdm", "cm", "cam", "lm", "rm"}, {"cf", "st", "rw", "lw", "lf", "rf"}, {"gk"}, {"lb"}, {"cb"}, {"rb"}, {"lwb"}, {"rwb"}, {"cdm"}, {"lm"}, {"rm"}, {"cm"}, {"cam"}, {"cf"}, {"lw"}, {"st"}, {"rw"}, {"lf"}, {"rf"}};
    /**
     * For levels 1, 2 and 3 ("GOLD", "SILVER", "BRONZE") the card's second field must start with
     * "g", "s" or "b". Indices 0 and 4 are empty because "ANY" and "SPECIAL" are decided by other
     * tests in the filter.
     */
    public String levelNames[] = {"", "g", "s", "b", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_packs);

        // Set up our screen
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Compares the ratio with 2560:1440 by cross-multiplying. 1080x1920 is exactly that, so
        // this branch is skipped. 1080x2340 is taller, setting paddingy = 2340 - 1920 = 420 and
        // screenHeight = 1920.
        if (screenHeight * 1440 > screenWidth * 2560) {
            paddingy = screenHeight - ((screenWidth * 2560) / 1440);
            screenHeight = (screenWidth * 2560) / 1440;
        }
        // Uses screenHeight as possibly changed above, so both branches can run; after the 2340
        // example, 1080x1920 is exactly 1440:2560 and gives paddingx 0. On 1200x1920, paddingx =
        // 1200 - 1080 = 120
        // and screenWidth = 1080. The result is a 1440:2560 area, with the leftover in paddingx or
        // paddingy.
        if (screenHeight * 1440 <= screenWidth * 2560) {
            paddingx = screenWidth - ((screenHeight * 1440) / 2560);
            screenWidth = (screenHeight * 1440) / 2560;
        }
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        // Only the vertical leftover becomes layout padding, split evenly top and bottom; the
        // horizontal leftover is instead added to each view's X position through paddingx.
        root.setPadding(0, paddingy / 2, 0, paddingy / 2);

        // Text typeface
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);

        context = this;

        // colors
        black = ContextCompat.getColor(context, R.color.black);
        orange = ContextCompat.getColor(context, R.color.orange);
        white = ContextCompat.getColor(context, R.color.white);
        lightBlue = ContextCompat.getColor(context, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(context, R.color.darkBlue);
        red = ContextCompat.getColor(context, R.color.red);
        red2 = ContextCompat.getColor(context, R.color.red2);
        yellow = ContextCompat.getColor(context, R.color.yellow);
        green = ContextCompat.getColor(context, R.color.green);
        blue = ContextCompat.getColor(context, R.color.blue);
        silver = ContextCompat.getColor(context, R.color.silver);
        leg = ContextCompat.getColor(context, R.color.leg);
        gold = ContextCompat.getColor(context, R.color.gold);
        bronze = ContextCompat.getColor(context, R.color.bronze);
        rating1 = ContextCompat.getColor(context, R.color.rating1);
        rating2 = ContextCompat.getColor(context, R.color.rating2);
        rating3 = ContextCompat.getColor(context, R.color.rating3);
        rating4 = ContextCompat.getColor(context, R.color.rating4);
        rating5 = ContextCompat.getColor(context, R.color.rating5);
        rating6 = ContextCompat.getColor(context, R.color.rating6);
        backing1 = ContextCompat.getColor(context, R.color.backing1);
        backing2 = ContextCompat.getColor(context, R.color.backing2);
        backing3 = ContextCompat.getColor(context, R.color.backing3);
        backing4 = ContextCompat.getColor(context, R.color.backing4);
        newYellow = ContextCompat.getColor(context, R.color.newYellow);
        // Cards
        players = new players17();
        creator = new cardCreator();
        // The creator is handed this activity's context before any createCard or createBigCard
        // call below.
        creator.getcontext(context);


        // Decide what to show on screen
        prefs = getApplicationContext().getSharedPreferences("MyCards", 0);
        edit = prefs.edit();
        positions_short = new String[][]{players.all, players.def, players.mid, players.att, players.gks, players.lbs, players.cbs, players.rbs, players.lwbs, players.rwbs, players.cdms, players.lms, players.rms, players.cms, players.cams, players.cfs, players.lws, players.sts, players.rws, players.lfs, players.rfs};
        cards = new ArrayList<String>();
        int i = 0;
        // Tests up to three key forms per entry of players.all, so one entry can add two strings,
        // its variant first and then the entry itself.
        while (i < players.all.length) {
            String player = players.all[i];
            // Keeps characters 0 to 4, replaces characters 5 and 6 with "fd" and keeps the rest,
            // so "ABCDEFGHIJ" gives "ABCDEfdHIJ". Each entry must be at least 7 characters long.
            // This variant is added as its own card, independent of the checks below.
            String redplayer = player.substring(0, 5) + "fd" + player.substring(7, player.length());
            if (prefs.getString(redplayer, null) != null) {
                cards.add(redplayer);
            }
            // The entry itself, or failing that its form without the position field, marks it
            // saved. In both cases the full entry is what gets added, so later parsing still finds
            // its position field.
            if (prefs.getString(player, null) != null) {
                cards.add(player);
            } else {
                // Look the card up again without its position field
                int dashes[] = new int[7];
                int count = 0;
                for (int a = 0; a < player.length() - 1; a++) {
                    if (player.substring(a, a + 1).equals("|")) {
                        dashes[count] = a;
                        count++;
                    }
                }
                // Cuts out the sixth '|' and the field after it. For "a|b|c|d|e|f|g|h", dashes[5]
                // is 11 and dashes[6] is 13, so the key tried is "a|b|c|d|e|f" + "|h" =
                // "a|b|c|d|e|f|h".
                String checked = player.substring(0, dashes[5]) + player.substring(dashes[6], player.length());
                if (prefs.getString(checked, null) != null) {
                    cards.add(player);
                }
            }
            i++;
        }
        // Sorting comes after all adds because the returned list is fixed-size. Arrays.sort on
        // objects is stable, so cards with equal leading numbers keep the order they were added
        // in, a variant ahead of its entry.
        cards = sort(cards);
        // Appends 30 nulls after the sorted cards, so the unfiltered list serves as the first
        // result set and a page index up to cards.size() + 29 stays in range.
        results = join(cards.toArray(new String[0]), new String[30]);


        pagenum = new TextView(this);
        pagenum.setTextSize(35);
        pagenum.setTextColor(white);
        pagenum.setWidth(screenWidth / 2);
        pagenum.setHeight(screenHeight / 11);
        pagenum.setPadding(0, 0, 0, 0);
        // Starts a quarter of the way in and spans half the width, which centres the label: at
        // screenWidth 1080 it covers 270 to 810, plus paddingx.
        pagenum.setX(screenWidth / 4 + paddingx);
        pagenum.setY(screenHeight * 60 / 70);
        pagenum.setGravity(Gravity.CENTER);
        pagenum.setTypeface(theFont);
        pagenum.setText("Page 1");
        root.addView(pagenum);

        ImageButton pageN = new ImageButton(this);
        // These two decodes use the shared options while it still has its defaults. getBitmap
        // later sets inSampleSize on the same object, so moving them after a getBitmap call would
        // decode them at reduced size.
        Bitmap back_img = BitmapFactory.decodeResource(getResources(), R.drawable.backarrow, options);
        Bitmap forward_img = BitmapFactory.decodeResource(getResources(), R.drawable.forwardarrow, options);

        // Height that keeps the back arrow's aspect ratio at one sixth of the width: a 300 by 200
        // image at screenWidth 1080 gives 200 * 1080 / 1800 = 120 against a width of 180. The
        // forward arrow is forced to the same size.
        int newHeight1 = (back_img.getHeight() * screenWidth) / (back_img.getWidth() * 6);
        back_img = Bitmap.createScaledBitmap(back_img, screenWidth / 6, newHeight1, true);
        forward_img = Bitmap.createScaledBitmap(forward_img, screenWidth / 6, newHeight1, true);
        pageN.setImageBitmap(forward_img);
        pageN.setBackgroundColor(white);
        // White with alpha 0 makes the button background fully transparent, so only the arrow
        // image shows.
        pageN.getBackground().setAlpha(0);
        pageN.setMaxWidth(screenWidth / 6);
        // Works out to three quarters of the width: at 1080, 720 + 180 - 90 = 810. The arrow then
        // spans 810 to 990 and sits 90 pixels from the right edge, mirroring pageP.
        pageN.setX(screenWidth * 2 / 3 + screenWidth / 6 - screenWidth / 12 + paddingx);
        pageN.setY(screenHeight * 60 / 70);
        root.addView(pageN);

        final ImageButton pageP = new ImageButton(this);
        pageP.setImageBitmap(back_img);
        pageP.setBackgroundColor(white);
        pageP.getBackground().setAlpha(0);
        pageP.setMaxWidth(screenWidth / 6);
        // Works out to one twelfth of the width: at 1080, 360 - 180 - 90 = 90, so the arrow spans
        // 90 to 270.
        pageP.setX(screenWidth / 3 - screenWidth / 6 - screenWidth / 12 + paddingx);
        pageP.setY(screenHeight * 60 / 70);
        // Page 0 has no previous page, so the back arrow starts hidden and disabled; the arrow
        // handlers below show it again on later pages.
        pageP.setVisibility(View.INVISIBLE);
        pageP.setEnabled(false);
        root.addView(pageP);

        ImageButton back = new ImageButton(this);
        back.setMaxWidth(screenWidth / 7);
        back.setX(screenWidth / 14 + paddingx);
        back.setY(screenHeight / 50);

        Bitmap back_img2 = getBitmap("backarrow", screenWidth / 7);
        back.setImageBitmap(back_img2);
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        root.addView(back);

        View.OnClickListener back_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        back.setOnClickListener(back_listener);

        // Lays out the 6 by 5 grid; each cell is a fifth of the width wide.
        for (int b = 0; b < 6; b++) {
            for (int a = 0; a < 5; a++) {
                buttons[b * 5 + a] = new ImageButton(this);
                buttons[b * 5 + a].setX(screenWidth * a / 5 + paddingx);
                // Rows are an eighth of the height apart and start a ninth of the way down: at
                // screenHeight 1920, row 0 is at 213 and row 5 at 1200 + 213 = 1413.
                buttons[b * 5 + a].setY((screenHeight * b / 8) + (screenHeight / 9));
                buttons[b * 5 + a].setMaxWidth(screenWidth / 5);
                buttons[b * 5 + a].setPadding(0, 0, 0, 0);
                buttons[b * 5 + a].getBackground().setAlpha(0);
                root.addView(buttons[b * 5 + a]);
                // The first page shows the unfiltered list directly, so any slot past the number
                // of cards stays hidden.
                if (b * 5 + a >= cards.size())
                    buttons[b * 5 + a].setVisibility(View.INVISIBLE);
                else {
                    // Each card bitmap is drawn at one fifth of the width, matching the cell size.
                    buttons[b * 5 + a].setImageBitmap(creator.createCard(results[b * 5 + a], screenWidth / 5));
                    buttons[b * 5 + a].setVisibility(View.VISIBLE);
                }
            }
        }
        pageN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The page counter moves first; the check and the scan below work on the new page.
                pageOn++;
                // Index pageOn*30 may already hold the lookahead card from the previous scan, so
                // an empty pageOn*30+1 is what shows that this page still needs cards. Before any
                // search, results already holds every card, so there this runs only when the new
                // page would hold a single card.
                if (results[pageOn * 30 + 1] == null) {
                    // Reads the filter from the spinners again, so the scan applies the same tests
                    // search2 used, as long as the selections have not changed since.
                    leaguepos = league.getSelectedItemPosition();
                    teampos = String.valueOf(team.getSelectedItem());
                    countrypos = String.valueOf(country.getSelectedItem());
                    levelpos = level.getSelectedItemPosition();
                    pospos = position.getSelectedItemPosition();

                    // Resumes after the last card scanned and appends matches at throughp,
                    // directly after the cards already stored.
                    for (int a = through + 1; a < cards.size(); a++) {
                        String card = cards.get(a);

                        int dashes[] = new int[7];
                        int count = 0;
                        for (int b = 0; b < card.length() - 1; b++) {
                            if (card.substring(b, b + 1).equals("|")) {
                                dashes[count] = b;
                                count++;
                            }
                        }

                        // Splits the card on its '|' separators: field 1 (name2) is tested by the
                        // level filter, fields 2, 3 and 4 are league, nation and club, field 5 is
                        // not read, and field 6 is the position.
                        String name2 = card.substring(dashes[0] + 1, dashes[1]);
                        String cardLeague = card.substring(dashes[1] + 1, dashes[2]);
                        String nations = card.substring(dashes[2] + 1, dashes[3]);
                        String clubs = card.substring(dashes[3] + 1, dashes[4]);
                        String positions = card.substring(dashes[5] + 1, dashes[6]);

                        // All five tests must pass. League and team names from the spinners are
                        // put in NFD form and stripped of non-ASCII characters, so "Süper Lig"
                        // becomes "Super Lig" and "Primera División" becomes "Primera Division";
                        // card fields are compared as stored. For level 4 the first-character test
                        // fails against the empty code, so the card passes only when characters 2
                        // and 3 of name2 are neither "ra" nor "nr".
                        if (Arrays.asList(positions3[pospos]).contains(positions) && (cardLeague.equals(Normalizer.normalize(leagues[leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || leaguepos == 0) && (clubs.equals(Normalizer.normalize(teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || teampos.equals("ANY")) && (nations.equals(countrypos) || countrypos.equals("ANY")) && (levelpos == 0 || name2.substring(0, 1).equals(levelNames[levelpos]) || (levelpos == 4 && (!name2.substring(2, 4).equals("ra") && !name2.substring(2, 4).equals("nr")))))
                        {
                            results[throughp] = card;
                            throughp++;
                        }
                        // Stops once throughp passes pageOn*30+30, that is, once this page and one
                        // lookahead card are stored; for page 1 that means 61 results, indices 0
                        // to 60. Reaching the last card also stops the scan, and through then
                        // points at it, so a later scan starts past the end.
                        if (throughp > (pageOn * 30 + 30) || (a + 1) == cards.size()) {
                            through = a;
                            break;
                        }

                    }
                }
                // The work is split into two posts to the main thread: the first disables both
                // arrows and shows "LOADING", and the second, 50 ms later, builds up to 30 card
                // bitmaps, giving the screen a chance to draw the loading text in between.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageN.setEnabled(false);
                        pageP.setEnabled(false);
                        pagenum.setText("LOADING");
                    }
                }, 0);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int b = 0; b < 6; b++) {
                            for (int a = 0; a < 5; a++) {
                                // A null index leaves its slot hidden, so a short last page shows
                                // only its own cards.
                                if (results[b * 5 + a + (pageOn * 30)] == null)
                                    buttons[b * 5 + a].setVisibility(View.INVISIBLE);
                                else {
                                    buttons[b * 5 + a].setImageBitmap(creator.createCard(results[b * 5 + a + (pageOn * 30)], screenWidth / 5));
                                    buttons[b * 5 + a].setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        pagenum.setText("Page " + String.valueOf(pageOn + 1));
                        // Both arrows come back on because any page reached by going forward has a
                        // previous page.
                        pageN.setEnabled(true);
                        pageN.setVisibility(View.VISIBLE);
                        pageP.setEnabled(true);
                        pageP.setVisibility(View.VISIBLE);
                        // The lookahead index decides whether the forward arrow stays visible; it
                        // stays enabled either way, but a hidden view receives no taps.
                        if (results[pageOn * 30 + 30] != null) {
                            pageN.setVisibility(View.VISIBLE);
                        } else {
                            pageN.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 50);
            }
        });
        pageP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never goes below page 0. The pages before the current one are already in
                // results, so nothing is scanned here.
                if (pageOn > 0)
                    pageOn--;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagenum.setText("LOADING");
                        pageN.setEnabled(false);
                        pageP.setEnabled(false);
                    }
                }, 0);
                // Same redraw as the forward arrow, after a 10 ms delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int b = 0; b < 6; b++) {
                            for (int a = 0; a < 5; a++) {
                                if (results[b * 5 + a + (pageOn * 30)] == null)
                                    buttons[b * 5 + a].setVisibility(View.INVISIBLE);
                                else {
                                    buttons[b * 5 + a].setImageBitmap(creator.createCard(results[b * 5 + a + (pageOn * 30)], screenWidth / 5));
                                    buttons[b * 5 + a].setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        pagenum.setText("Page " + String.valueOf(pageOn + 1));
                        pageN.setEnabled(true);
                        // The forward arrow is shown without a check, since the page just left
                        // lies ahead.
                        pageN.setVisibility(View.VISIBLE);
                        pageP.setEnabled(true);
                        pageP.setVisibility(View.VISIBLE);
                        // On page 0 the back arrow is hidden and disabled again.
                        if (pageOn == 0) {
                            pageP.setEnabled(false);
                            pageP.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 10);
            }
        });

        Button search = new Button(this);
        search.setTypeface(theFont);
        search.setText("SEARCH");
        search.setTextColor(black);
        search.setTextSize(25);
        search.setHeight(screenHeight / 16);
        search.setWidth(screenWidth / 3);
        search.setVisibility(View.VISIBLE);
        search.setBackgroundColor(newYellow);
        search.setY(screenHeight / 32);
        search.setPadding(0, 0, 0, 0);
        search.setX(screenWidth / 3 + paddingx);
        // Opens the search form and disables the arrows and all 30 slots, so nothing under the
        // dimmer reacts; search2's listener re-enables them.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
                pageN.setEnabled(false);
                pageP.setEnabled(false);
                for (int b = 0; b < 30; b++)
                    buttons[b].setEnabled(false);
            }
        });

        root.addView(search);

        search2 = new Button(this);
        search2.setY(screenHeight * 57 / 100);
        search2.setWidth(screenWidth / 3);
        search2.setHeight(screenHeight * 8 / 100);
        search2.setText("SEARCH");
        search2.setBackgroundColor(white);
        search2.setTextColor(black);
        search2.setTypeface(theFont);
        search2.setVisibility(View.INVISIBLE);
        search2.setX(screenWidth / 3 + paddingx);
        // Runs the search: rebuilds results from the first card with the chosen filters, draws
        // page 0 and closes the form.
        search2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search restarts from the first card and page 0, discarding the earlier
                // results.
                through = 0;
                throughp = 0;

                leaguepos = league.getSelectedItemPosition();
                teampos = String.valueOf(team.getSelectedItem());
                countrypos = String.valueOf(country.getSelectedItem());
                levelpos = level.getSelectedItemPosition();
                pospos = position.getSelectedItemPosition();
                pageOn = 0;

                // At most cards.size() matches can be stored and any page shown starts below that
                // count, so its 30 slots plus the lookahead always fit in this length.
                results = new String[cards.size() + 30];
                for (int x = 0; x < cards.size(); x++) {

                    String card = cards.get(x);

                    int dashes[] = new int[7];
                    int count = 0;
                    // Unlike the scan in onCreate, this one also checks the last character, so a
                    // separator there would be recorded too.
                    for (int a = 0; a < card.length(); a++) {
                        if (card.substring(a, a + 1).equals("|")) {
                            dashes[count] = a;
                            count++;
                        }
                    }

                    String name2 = card.substring(dashes[0] + 1, dashes[1]);
                    String cardLeague = card.substring(dashes[1] + 1, dashes[2]);
                    String nations = card.substring(dashes[2] + 1, dashes[3]);
                    String clubs = card.substring(dashes[3] + 1, dashes[4]);
                    String positions = card.substring(dashes[5] + 1, dashes[6]);

                    // Same five tests as the forward arrow's scan, using the selections just read.
                    if (Arrays.asList(positions3[pospos]).contains(positions) && (cardLeague.equals(Normalizer.normalize(leagues[leaguepos], Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || leaguepos == 0) && (clubs.equals(Normalizer.normalize(teampos, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "")) || teampos.equals("ANY")) && (nations.equals(countrypos) || countrypos.equals("ANY")) && (levelpos == 0 || name2.substring(0, 1).equals(levelNames[levelpos]) || ((levelpos == 4) && (!name2.substring(2, 4).equals("ra") && !name2.substring(2, 4).equals("nr")))))
                    {
                        results[throughp] = card;
                        throughp++;
                    }
                    // Stops after 31 matches (indices 0 to 30): page 0 plus one lookahead card. If
                    // the list runs out first, through stays 0, which causes no scan because
                    // results[30] is then empty and the forward arrow stays hidden.
                    if (throughp > 30) {
                        through = x;
                        break;
                    }
                }

                // Draws page 0 of the new results at once, without the loading delay the arrows
                // use.
                for (int b = 0; b < 6; b++) {
                    for (int a = 0; a < 5; a++) {
                        if (results[b * 5 + a + (pageOn * 30)] != null) {

                            buttons[b * 5 + a].setImageBitmap(creator.createCard(results[b * 5 + a + (pageOn * 30)], screenWidth / 5));
                            buttons[b * 5 + a].setVisibility(View.VISIBLE);
                        } else
                            buttons[b * 5 + a].setVisibility(View.INVISIBLE);
                    }
                }

                hideSearch();
                pagenum.setText("Page " + String.valueOf(pageOn + 1));
                // results[30] holds the lookahead card only when more than 30 cards matched.
                if (results[30] != null) {
                    pageN.setEnabled(true);
                    pageN.setVisibility(View.VISIBLE);
                } else {
                    pageN.setVisibility(View.INVISIBLE);
                }
                // A search always lands on page 0, so the back arrow is hidden.
                pageP.setVisibility(View.INVISIBLE);
                for (int b = 0; b < 30; b++)
                    buttons[b].setEnabled(true);
            }
        });

        // Semi-transparent black layer (alpha 190 of 255), shown while the search form or an
        // enlarged card is open. Its size adds the padding to the content area, so it reaches past
        // the grid.
        dimmer = new TextView(this);
        dimmer.setHeight(screenHeight + paddingy);
        dimmer.setWidth(screenWidth + (paddingx * 2));
        dimmer.setBackgroundColor(black);
        dimmer.getBackground().setAlpha(190);
        dimmer.setX(0);
        dimmer.setY(0);
        dimmer.setVisibility(View.INVISIBLE);

        // 31 or more cards means results[30] holds a card, so a second page exists.
        if (cards.size() < 31) {
            pageN.setVisibility(View.INVISIBLE);
        }

        level = new Spinner(this);
        ArrayAdapter levelSearchable = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, levels);
        level.setBackgroundColor(white);
        level.setAdapter(levelSearchable);
        level.setSelection(0);
        // The bottom form row is split in two: at width 1080 the position spinner covers 306 to
        // 540, the LEVEL label starts at 615, and this spinner covers 778 to 1012, the same right
        // edge as the full-width spinners (306 + 706).
        level.setX((screenWidth * 173 / 240) + paddingx);
        level.setMinimumWidth(screenWidth * 52 / 240);
        level.setMinimumHeight(screenHeight * 8 / 100);
        level.setY(screenHeight * 45 / 100);
        level.setVisibility(View.INVISIBLE);

        levelText = new TextView(this);
        levelText.setTypeface(theFont);
        levelText.setBackgroundColor(white);
        levelText.getBackground().setAlpha(0);
        levelText.setText("LEVEL");
        levelText.setTextColor(white);
        levelText.setGravity(Gravity.CENTER_VERTICAL);
        levelText.setTextSize(20);
        levelText.setX((screenWidth * 57 / 100) + paddingx);
        levelText.setY(screenHeight * 45 / 100);
        levelText.setVisibility(View.INVISIBLE);
        levelText.setWidth(screenWidth / 3);
        levelText.setHeight(screenHeight * 8 / 100);

        league = new Spinner(this);
        ArrayAdapter leagueSearchable = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, leagues);
        league.setBackgroundColor(white);
        league.setAdapter(leagueSearchable);
        league.setSelection(0);
        league.setX((screenWidth * 68 / 240) + paddingx);
        league.setMinimumWidth(screenWidth * 157 / 240);
        league.setMinimumHeight(screenHeight * 8 / 100);
        league.setY(screenHeight * 15 / 100);
        league.setVisibility(View.INVISIBLE);
        // Each league choice replaces the team spinner's list with the matching row of teams and
        // resets it to "ANY", so a team from another league cannot stay selected.
        league.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayAdapter teamSearchable = new ArrayAdapter(MyCards.this, android.R.layout.simple_spinner_dropdown_item, teams[position]);
                team.setAdapter(teamSearchable);
                team.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        leagueText = new TextView(this);
        leagueText.setTypeface(theFont);
        leagueText.setBackgroundColor(white);
        leagueText.getBackground().setAlpha(0);
        leagueText.setText("LEAGUE");
        leagueText.setTextColor(white);
        leagueText.setGravity(Gravity.CENTER_VERTICAL);
        leagueText.setTextSize(20);
        // Labels share a left column at a twentieth of the width, each on the same row as its
        // spinner (15, 25, 35 and 45 percent of the height).
        leagueText.setX((screenWidth / 20) + paddingx);
        leagueText.setY(screenHeight * 15 / 100);
        leagueText.setVisibility(View.INVISIBLE);
        leagueText.setWidth(screenWidth / 3);
        leagueText.setHeight(screenHeight * 8 / 100);

        teamText = new TextView(this);
        teamText.setTypeface(theFont);
        teamText.setBackgroundColor(white);
        teamText.getBackground().setAlpha(0);
        teamText.setText("TEAM");
        teamText.setTextColor(white);
        teamText.setGravity(Gravity.CENTER_VERTICAL);
        teamText.setTextSize(20);
        teamText.setX((screenWidth / 20) + paddingx);
        teamText.setY(screenHeight * 25 / 100);
        teamText.setVisibility(View.INVISIBLE);
        teamText.setWidth(screenWidth / 3);
        teamText.setHeight(screenHeight * 8 / 100);

        countryText = new TextView(this);
        countryText.setTypeface(theFont);
        countryText.setBackgroundColor(white);
        countryText.getBackground().setAlpha(0);
        countryText.setText("NATION");
        countryText.setTextColor(white);
        countryText.setGravity(Gravity.CENTER_VERTICAL);
        countryText.setTextSize(20);
        countryText.setX((screenWidth / 20) + paddingx);
        countryText.setY(screenHeight * 35 / 100);
        countryText.setVisibility(View.INVISIBLE);
        countryText.setWidth(screenWidth / 3);
        countryText.setHeight(screenHeight * 8 / 100);

        positionText = new TextView(this);
        positionText.setTypeface(theFont);
        positionText.setBackgroundColor(white);
        positionText.getBackground().setAlpha(0);
        positionText.setText("POSITION");
        positionText.setTextColor(white);
        positionText.setGravity(Gravity.CENTER_VERTICAL);
        positionText.setTextSize(20);
        positionText.setX((screenWidth / 20) + paddingx);
        positionText.setY(screenHeight * 45 / 100);
        positionText.setVisibility(View.INVISIBLE);
        positionText.setWidth(screenWidth / 3);
        positionText.setHeight(screenHeight * 8 / 100);

        // Starts with teams[0], which holds only "ANY", until the league listener supplies a
        // league's row.
        team = new Spinner(this);
        final ArrayAdapter teamSearchable = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, teams[0]);
        team.setBackgroundColor(white);
        team.setAdapter(teamSearchable);
        team.setSelection(0);
        team.setX((screenWidth * 68 / 240) + paddingx);
        team.setMinimumWidth(screenWidth * 157 / 240);
        team.setMinimumHeight(screenHeight * 8 / 100);
        team.setY(screenHeight * 25 / 100);
        team.setVisibility(View.INVISIBLE);

        position = new Spinner(this);
        ArrayAdapter positionSearchable = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, positions2);
        position.setBackgroundColor(white);
        position.setAdapter(positionSearchable);
        position.setSelection(0);
        position.setX((screenWidth * 68 / 240) + paddingx);
        position.setMinimumWidth(screenWidth * 52 / 240);
        position.setMinimumHeight(screenHeight * 8 / 100);
        position.setY(screenHeight * 45 / 100);
        position.setVisibility(View.INVISIBLE);

        country = new Spinner(this);
        ArrayAdapter countrySearchable = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries);
        country.setBackgroundColor(white);
        country.setAdapter(countrySearchable);
        country.setSelection(0);
        country.setX((screenWidth * 68 / 240) + paddingx);
        country.setMinimumWidth(screenWidth * 157 / 240);
        country.setMinimumHeight(screenHeight * 8 / 100);
        country.setY(screenHeight * 35 / 100);
        country.setVisibility(View.INVISIBLE);
        // Each listener keeps its own slot index in destiny, because the changing loop variable b
        // cannot be used inside the inner class.
        for (int b = 0; b < 30; b++) {
            final int destiny = b;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedSlot = destiny;
                    // Empty slots ignore taps. For a filled one, the grid, back arrow and search
                    // button are disabled while the enlarged card and its close button are shown
                    // over the dimmer.
                    if (results[clickedSlot + (pageOn * 30)] != null) {
                        for (int b = 0; b < 30; b++)
                            buttons[b].setEnabled(false);
                        pageP.setEnabled(false);
                        search.setEnabled(false);

                        cancelPlayer.setVisibility(View.VISIBLE);
                        bigPlayer.setVisibility(View.VISIBLE);
                        dimmer.setVisibility(View.VISIBLE);
                        // The enlarged card is built at half the screen width.
                        bigPlayer.setImageBitmap(creator.createBigCard(results[clickedSlot + (pageOn * 30)], screenWidth / 2));
                    }
                }
            };
            buttons[b].setOnClickListener(listener);
        }
        // These views are created after the slot listeners that use them; the listeners read the
        // fields only when tapped, after onCreate has assigned them.
        cancelPlayer = new ImageButton(this);
        bigPlayer = new ImageView(this);
        // Centred horizontally: at width 1080 it starts at 540 - 77 = 463 and is at most 154 wide,
        // ending at 617.
        cancelPlayer.setX((screenWidth / 2) - (screenWidth / 14) + paddingx);
        cancelPlayer.setY(screenHeight * 37 / 300);
        cancelPlayer.setMaxWidth(screenWidth / 7);
        cancelPlayer.setBackgroundColor(white);
        cancelPlayer.getBackground().setAlpha(0);
        back_img2 = getBitmap("backarrow", screenWidth / 7);
        cancelPlayer.setImageBitmap(back_img2);

        // Left edge at a quarter of the width, so a card built at half the width is centred: at
        // 1080 it spans 270 to 810.
        bigPlayer.setX((screenWidth / 2) - (screenWidth / 4) + paddingx);
        bigPlayer.setY(screenHeight / 5);
        bigPlayer.setMaxWidth(screenWidth / 3);
        bigPlayer.setMinimumWidth(screenWidth / 2);
        bigPlayer.setBackgroundColor(white);
        bigPlayer.getBackground().setAlpha(0);
        bigPlayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigPlayer.setVisibility(View.INVISIBLE);
        cancelPlayer.setVisibility(View.INVISIBLE);
        // Undoes what a slot tap did; the back arrow is re-enabled only past page 0, where it is
        // visible.
        cancelPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int b = 0; b < 30; b++)
                    buttons[b].setEnabled(true);
                dimmer.setVisibility(View.INVISIBLE);
                cancelPlayer.setVisibility(View.INVISIBLE);
                bigPlayer.setVisibility(View.INVISIBLE);
                search.setEnabled(true);
                if (pageOn > 0)
                    pageP.setEnabled(true);
            }
        });

        // Views added later are drawn on top, so the dimmer goes in after the grid, arrows and
        // search button, and the enlarged card, its close button and the search form go in after
        // the dimmer so they stay above it.
        root.addView(dimmer);
        root.addView(cancelPlayer);
        root.addView(bigPlayer);
        root.addView(search2);
        root.addView(league);
        root.addView(team);
        root.addView(position);
        root.addView(country);
        root.addView(level);
        root.addView(teamText);
        root.addView(levelText);
        root.addView(leagueText);
        root.addView(countryText);
        root.addView(positionText);
    }

    /**
     * Returns a new array with firstArr's elements followed by secondArr's; null elements are
     * copied as they are, and a null array argument throws NullPointerException. Two cards joined
     * with a new String[30] give a 32-element array ending in 30 nulls.
     */
    public String[] join(String[] firstArr, String[] secondArr) {
        int firstLen = firstArr.length;
        int secondLen = secondArr.length;
        String[] result = new String[firstLen + secondLen];
        System.arraycopy(firstArr, 0, result, 0, firstLen);
        System.arraycopy(firstArr, 0, result, 0, firstLen);
        System.arraycopy(secondArr, 0, result, firstLen, secondLen);
        return result;
    }

    /**
     * Three-array form of the same concatenation, in argument order.
     */
    public String[] join(String[] firstArr, String[] secondArr, String[] thirdArr) {
        int firstLen = firstArr.length;
        int secondLen = secondArr.length;
        int thirdLen = thirdArr.length;
        String[] result = new String[firstLen + secondLen + thirdLen];
        System.arraycopy(firstArr, 0, result, 0, firstLen);
        System.arraycopy(secondArr, 0, result, firstLen, secondLen);
        System.arraycopy(thirdArr, 0, result, firstLen + secondLen, thirdLen);
        return result;
    }

    /**
     * Four-array form of the same concatenation; each copy starts where the previous arrays'
     * lengths add up to.
     */
    public String[] join(String[] firstArr, String[] secondArr, String[] thirdArr, String[] fourthArr) {
        int firstLen = firstArr.length;
        int secondLen = secondArr.length;
        int thirdLen = thirdArr.length;
        int fourthLen = fourthArr.length;
        String[] result = new String[firstLen + secondLen + thirdLen + fourthLen];
        System.arraycopy(firstArr, 0, result, 0, firstLen);
        System.arraycopy(secondArr, 0, result, firstLen, secondLen);
        System.arraycopy(thirdArr, 0, result, firstLen + secondLen, thirdLen);
        System.arraycopy(fourthArr, 0, result, firstLen + secondLen + thirdLen, fourthLen);
        return result;
    }

    /**
     * Five-array form of the same concatenation, in argument order.
     */
    public String[] join(String[] firstArr, String[] secondArr, String[] thirdArr, String[] fourthArr, String[] fifthArr) {
        int firstLen = firstArr.length;
        int secondLen = secondArr.length;
        int thirdLen = thirdArr.length;
        int fourthLen = fourthArr.length;
        int fifthLen = fifthArr.length;
        String[] result = new String[firstLen + secondLen + thirdLen + fourthLen + fifthLen];
        System.arraycopy(firstArr, 0, result, 0, firstLen);
        System.arraycopy(secondArr, 0, result, firstLen, secondLen);
        System.arraycopy(thirdArr, 0, result, firstLen + secondLen, thirdLen);
        System.arraycopy(fourthArr, 0, result, firstLen + secondLen + thirdLen, fourthLen);
        System.arraycopy(fifthArr, 0, result, firstLen + secondLen + thirdLen + fourthLen, fifthLen);
        return result;
    }

    /**
     * Sorts a copy of the input into descending order of each string's first two characters read
     * as a number, and returns it wrapped by Arrays.asList, a fixed-size list backed by the sorted
     * array. The input list is left unchanged.
     */
    final List<String> sort(List<String> input) {
        String strArr[] = input.toArray(new String[0]);
        Arrays.sort(strArr, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                // Negating the comparison puts higher numbers first, so "87..." comes before
                // "75...". Each string needs at least two characters that Integer.valueOf can
                // parse, or NumberFormatException is thrown.
                return -Integer.valueOf(s1.substring(0, 2)).compareTo(Integer.valueOf(s2.substring(0, 2)));

            }
        });
        List<String> sortedStrList = Arrays.asList(strArr);
        return sortedStrList;
    }

    /**
     * Loads the drawable named num at exactly width pixels wide, keeping its aspect ratio. It
     * decodes twice with the shared options, first only the bounds and then the pixels at a
     * power-of-two reduction, and finally scales to the exact width. num must name an existing
     * drawable resource.
     */
    public Bitmap getBitmap(String num, int width) {
        Resources res = getResources();
        // With inJustDecodeBounds set, the first decode returns null but fills outWidth and
        // outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeResource(getResources(), res.getIdentifier(num, "drawable", getPackageName()), options);
        options.inSampleSize = calculateInSampleSize(options, width);
        // Must be cleared before the real decode; inSampleSize stays on the shared options after
        // this method returns.
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(getResources(), res.getIdentifier(num, "drawable", getPackageName()), options);
        // Height comes from the decoded bitmap, so the reduction keeps the ratio: a 1000 by 600
        // image with width 154 decodes at 250 by 150 and ends at 154 by 150 * 154 / 250 = 92.
        int height = (bitmap.getHeight() * width) / bitmap.getWidth();
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    /**
     * Doubles the sample size until half the original width divided by it is no longer above
     * reqWidth, so the decoded width stays between about reqWidth and twice reqWidth. An image no
     * wider than reqWidth gets 1, and only the width is considered.
     */
    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth) {
        // Raw width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {

            final int halfWidth = width / 2;

            // With outWidth 1000 and reqWidth 154, halfWidth is 500: 500 > 154 doubles to 2, 250 >
            // 154 doubles to 4, and 125 ends the loop, so the image decodes 250 pixels wide.
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Shows the dimmer and every search form view; the search button's listener disables the
     * controls underneath.
     */
    public void showSearch() {
        dimmer.setVisibility(View.VISIBLE);
        levelText.setVisibility(View.VISIBLE);
        leagueText.setVisibility(View.VISIBLE);
        countryText.setVisibility(View.VISIBLE);
        teamText.setVisibility(View.VISIBLE);
        positionText.setVisibility(View.VISIBLE);
        position.setVisibility(View.VISIBLE);
        country.setVisibility(View.VISIBLE);
        team.setVisibility(View.VISIBLE);
        level.setVisibility(View.VISIBLE);
        league.setVisibility(View.VISIBLE);
        search2.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the dimmer and every search form view again; search2's listener calls it once the new
     * results are drawn.
     */
    public void hideSearch() {
        dimmer.setVisibility(View.INVISIBLE);
        levelText.setVisibility(View.INVISIBLE);
        level.setVisibility(View.INVISIBLE);
        leagueText.setVisibility(View.INVISIBLE);
        countryText.setVisibility(View.INVISIBLE);
        teamText.setVisibility(View.INVISIBLE);
        positionText.setVisibility(View.INVISIBLE);
        position.setVisibility(View.INVISIBLE);
        country.setVisibility(View.INVISIBLE);
        team.setVisibility(View.INVISIBLE);
        league.setVisibility(View.INVISIBLE);
        search2.setVisibility(View.INVISIBLE);
    }
}
