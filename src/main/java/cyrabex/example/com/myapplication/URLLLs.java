/*
 * Holds the child voter update endpoint, built by appending its apicall name to ROOT_URL.
 */
package cyrabex.example.com.myapplication;

class URLLLs {
        //The root URL
        private static final String ROOT_URL = " https://booth-app.example/booth_androidapp/child_upadte.php?apicall=";

        public static final String URL_CHILD_UPDATE = ROOT_URL + "ChildVoterUpdate";

    }
