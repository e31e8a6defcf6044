/*
 * Endpoint strings for the booth API script: each constant is ROOT_URL followed by the apicall
 * value the server dispatches on.
 */
package cyrabex.example.com.myapplication;

class URLLs {
        //The root URL
        private static final String ROOT_URL = " https://booth-app.example/booth_androidapp/booth_api.php?apicall=";
        public static final String URL_LOGIN = ROOT_URL + "login";
        public static final String URL_CHILD_UPDATE = ROOT_URL + "ChildVoterUpdate";
        public static final String VOTER_URL_UPDATE =ROOT_URL +  "VoterUpdate";

    }
